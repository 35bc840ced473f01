/*
 * Handles a tap in the contact list of ChooseContactForSetRingtoneActivity. It reads the tapped
 * row from the adapter's cursor and writes the activity's ringtone URI into that contact's
 * custom_ringtone column through the ContentResolver. It then logs and toasts a success message
 * naming the contact and closes the activity.
 */
package ui.handlers;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.ChooseContactForSetRingtoneActivity;
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils;

public final class ContactClickListener implements AdapterView.OnItemClickListener {
    public final ChooseContactForSetRingtoneActivity activity;

    public ContactClickListener(ChooseContactForSetRingtoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        ChooseContactForSetRingtoneActivity thiz = this.activity;
        CursorAdapter adapter = thiz.contactAdapter;
        // The adapter must be set before items can be tapped; checkNotNull throws otherwise.
        kotlin.jvm.internal.Intrinsics.checkNotNull(adapter);
        Cursor newCursor = adapter.getCursor();
        // The list position is used directly as the cursor row, so the cursor must be in the same
        // order as the list.
        newCursor.moveToPosition(position);
        // _id and display_name must be in the cursor's projection; getColumnIndexOrThrow throws
        // IllegalArgumentException otherwise.
        String id_string = newCursor.getString(newCursor.getColumnIndexOrThrow("_id"));
        String displayName = newCursor.getString(newCursor.getColumnIndexOrThrow("display_name"));
        // Builds the contact URI from its id, so id 42 gives CONTENT_URI/42.
        Uri withAppendedPath = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id_string);
        ContentValues values = new ContentValues();
        // Stores the ringtone URI as text; a null ringtoneUri clears it (the default ringtone).
        values.put("custom_ringtone", thiz.ringtoneUri == null ? null : thiz.ringtoneUri.toString());
        ContentResolver resolver = thiz.getContentResolver();
        // The number of updated rows is ignored, and the success message follows regardless.
        resolver.update(withAppendedPath, values, null, null);
        String message = thiz.getResources().getText(R.string.success_contact_ringtone)
                + " " + displayName;
        String TAG = thiz.logTag;
        AppUtils.INSTANCE.logDebug(TAG, message);
        thiz.showToast(String.valueOf(message));
        // Closes the chooser after a single pick.
        thiz.finish();
    }
}
