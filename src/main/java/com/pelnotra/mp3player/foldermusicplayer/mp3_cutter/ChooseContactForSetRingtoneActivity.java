/*
 * Lets the user pick a contact to receive a ringtone; the ringtone's Uri arrives as the launching
 * intent's data. Contacts come from a CursorLoader (loader id 0) and feed a ContactCursorAdapter.
 * Each change of the search text restarts that loader with a name filter, and onLoadFinished swaps
 * the new cursor into the adapter. setContactRingtone writes the Uri into the contact at the
 * adapter cursor's current position, shows a confirmation and finishes.
 */
package com.pelnotra.mp3player.foldermusicplayer.mp3_cutter;

import android.app.LoaderManager;
import android.content.ContentValues;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.utils.ActivityLauncher;
import com.pelnotra.mp3player.foldermusicplayer.utils.AppHelper;
import com.pelnotra.mp3player.foldermusicplayer.utils.BaseActivity;

public class ChooseContactForSetRingtoneActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor>, SearchView.OnQueryTextListener, View.OnFocusChangeListener {
    private static final String TAG;

    static {
        TAG = "ChooseContactForSetRingtoneActivity";
    }

    ChooseContactForSetRingtoneActivity activity;

    //List View
    private ListView contactListView;

    private SearchView searchView;
    private MenuItem searchMenuItem;
    private int queryLength;

    private SimpleCursorAdapter contactAdapter;
    private Uri ringtoneUri;

    final void setContactRingtone() {
        Cursor cursor = contactAdapter.getCursor();
        String contactId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
        String contactName = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));

        Uri selectedContactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId);
        ContentValues ringValues = new ContentValues();
        ringValues.put("custom_ringtone", this.ringtoneUri.toString());

        getContentResolver().update(selectedContactUri, ringValues, null, null);
        // The message is the success text, a space, then the contact's display name.
        String text = getResources().getText(R.string.success_contact_ringtone) + " " + contactName;
        AppHelper.getInstance().showMessage(activity, text);

        finish();

    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.ct_toolbar);
        a(toolbar);
        AppHelper.getInstance().applyToolbarTheme(activity, toolbar);

        s().d(true);
        s().e(true);

    }

    private void initContactListView() {
        contactListView = findViewById(R.id.accfsr_contact_lv);
    }

    /**
     * The three columns bind in order to each row's ring icon, starred icon and name views, and
     * ContactViewBinder decides how each is shown. The adapter starts with no cursor until
     * onLoadFinished fills it. A SecurityException here is only logged.
     */
    private void setupContactList() {
        try {
            contactAdapter = new ContactCursorAdapter(this, this, R.layout.choose_contact_for_ringtone_list_row_layout, null, new String[]{"custom_ringtone", "starred", "display_name"}, new int[]{R.id.ccfrlrl_ring_img, R.id.ccfrlrl_starred_img, R.id.ccfrlrl_display_name_txt}, 0);
            contactAdapter.setViewBinder(new ContactViewBinder(this));
            contactListView.setAdapter(contactAdapter);
            contactListView.setOnItemClickListener(new ContactItemClickListener(this));
            getLoaderManager().initLoader(0, null, this);
        } catch (SecurityException securityException) {
            Log.e(TAG, securityException.toString());
        }
    }

    /**
     * Back closes the screen through ActivityLauncher.finishActivity instead of the default
     * handling.
     */
    public void onBackPressed() {
        ActivityLauncher.finishActivity(activity);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setTitle(R.string.choose_contact_title);
        // Stored before the list is set up, because setContactRingtone needs it once a contact is
        // chosen.
        ringtoneUri = getIntent().getData();
        setContentView(R.layout.activity_choose_contact_for_set_ringtone);

        setupToolbar();
        initContactListView();
        // This runs after initContactListView, since the list view it receives must already be
        // looked up.
        AppHelper.getInstance().setBackgroundImage(this, (ImageView) findViewById(R.id.bil_main_img), contactListView, getResources(), R.drawable.bg);
        setupContactList();
    }

    /**
     * A null bundle, as from initLoader, or an empty filter queries all contacts; the filter "ann"
     * becomes the argument "%ann%". Starred contacts come first, then the most often and most
     * recently contacted, then names from A to Z.
     */
    public Loader<Cursor> onCreateLoader(int arg0, Bundle bundle) {
        String where = null;
        String[] whereArgs = null;

        String filter = bundle != null ? bundle.getString("filter") : null;
        if (filter != null && filter.length() > 0) {
            // the filter text is bound as an argument instead of being put into the SQL
            where = "(DISPLAY_NAME LIKE ?)";
            whereArgs = new String[]{"%" + filter + "%"};
        }

        CursorLoader cursorLoader = new CursorLoader(this, ContactsContract.Contacts.CONTENT_URI, new String[]{"_id", "custom_ringtone", "display_name", "last_time_contacted", "starred", "times_contacted"},
                where,
                whereArgs,
                "STARRED DESC, TIMES_CONTACTED DESC, LAST_TIME_CONTACTED DESC, DISPLAY_NAME ASC");
        return cursorLoader;
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.choose_contact_menu, menu);

        searchView = (SearchView) menu.findItem(R.id.ccm_action_search_contact_view).getActionView();
        searchMenuItem = menu.findItem(R.id.ccm_action_search_contact_view);

        searchView.setQueryHint(getResources().getString(R.string.search_contact_here));
        searchView.setOnQueryTextFocusChangeListener(this);
        searchView.setOnQueryTextListener(this);

        return true;
    }

    /**
     * When the search field loses focus it collapses and its text is cleared without submitting.
     */
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            searchMenuItem.collapseActionView();
            searchView.setQuery("", false);
        }
    }

    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        Log.v(TAG, cursor.getCount() + " contacts");
        contactAdapter.swapCursor(cursor);
    }

    public void onLoaderReset(Loader<Cursor> loader) {
        contactAdapter.swapCursor(null);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every keystroke restarts loader 0 with the whole text as "filter", so clearing the text
     * brings back the full list.
     */
    public boolean onQueryTextChange(String newText) {
        queryLength = newText.length();
        Bundle args = new Bundle();
        args.putString("filter", newText);
        getLoaderManager().restartLoader(0, args, this);
        return false;
    }

    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Goes through onBackPressed, so this path also ends in ActivityLauncher.finishActivity, and
     * returns true as handled.
     */
    @Override
    public boolean u() {
        onBackPressed();
        return true;
    }
}
