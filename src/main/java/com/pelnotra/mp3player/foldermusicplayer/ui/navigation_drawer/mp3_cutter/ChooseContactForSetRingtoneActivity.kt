/*
 * Lists the device's contacts so that the ringtone URI, taken from the launching intent's data,
 * can be applied to one of them. A CursorLoader queries the Contacts provider, and onLoadFinished
 * swaps the new cursor into the row adapter built in onCreate. Typing in the menu's search view
 * restarts that loader with a "filter" argument, and clearing the query brings back every contact.
 * ringtoneUri and contactAdapter are exposed as @JvmField fields. Row clicks go to a
 * ContactClickListener that is given this activity.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.google.android.exoplayer2.ExoPlayer
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.service.PlayerMusicService
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity
import app.databinding.ListViewBinding
import ui.handlers.ContactClickListener
import ui.handlers.ContactRowAdapter

class ChooseContactForSetRingtoneActivity : BaseActivity(), LoaderManager.LoaderCallbacks<Cursor>,
    SearchView.OnQueryTextListener, View.OnFocusChangeListener {
    private var binding: ListViewBinding? = null
    private var listView: ListView? = null
    @JvmField
    var contactAdapter: ContactRowAdapter? = null
    @JvmField
    var ringtoneUri: Uri? = null
    private var searchView: SearchView? = null
    private var searchMenuItem: MenuItem? = null

    companion object {
        const val DEFAULT_CODE = 0
    }

    @JvmField
    val logTag: String = ChooseContactForSetRingtoneActivity::class.java.simpleName

    /**
     * back press click on navigation button on action bar
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
        // A null cursor empties the list.
        Log.v(logTag, "${cursor?.count} contacts")
        contactAdapter?.swapCursor(cursor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the layout is inflated, so it is set even if the later setup throws.
        this.ringtoneUri = intent.data
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_choose_contact_for_set_ringtone
        )
        listView = binding?.accfsrListView
        setupActionBar()
        loadBackgroundImage(binding?.backgroundImageLayout?.imageView)
        try {
            // dataColumns and viewFields are paired by index: the custom ringtone goes to the ring
            // icon, starred to the star icon and the display name to the name text. Both arrays
            // must keep the same order.
            val dataColumns =
                arrayOf(ContactsContract.CommonDataKinds.Phone.CUSTOM_RINGTONE, ContactsContract.CommonDataKinds.Phone.STARRED, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val viewFields = intArrayOf(R.id.ccfrlrl_ring_img, R.id.ccfrlrl_starred_img, R.id.ccfrlrl_display_name_txt)
            contactAdapter = ContactRowAdapter(this, dataColumns, viewFields)
            // ringtone and starred columns only toggle their icons
            contactAdapter?.setViewBinder { view, cursor, columnIndex ->
                val value = cursor.getString(columnIndex)
                // Returning true tells the adapter the view is already bound. The false branch
                // leaves other columns, such as the display name, to the adapter's default
                // binding.
                when (cursor.getColumnName(columnIndex)) {
                    ContactsContract.CommonDataKinds.Phone.CUSTOM_RINGTONE -> {
                        // INVISIBLE keeps the icon's space, so row layouts stay aligned whether or
                        // not a custom ringtone is set.
                        view.visibility = if (value.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                        true
                    }
                    ContactsContract.CommonDataKinds.Phone.STARRED -> {
                        // The column value is compared as the string "1". Any other value,
                        // including null, hides the star.
                        view.visibility = if (value == "1") View.VISIBLE else View.INVISIBLE
                        true
                    }
                    else -> false
                }
            }
            listView?.adapter = contactAdapter
            listView?.onItemClickListener = ContactClickListener(this)
            // Loader id 0 with null args runs the unfiltered query. onQueryTextChange restarts
            // this same id with a filter.
            LoaderManager.getInstance(this).initLoader(0, null, this)
        } catch (ex: SecurityException) {
            Log.e(logTag, ex.toString())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.choose_contact_menu, menu)
        // The search view is the menu item's action view. The item itself is kept so onFocusChange
        // can collapse it.
        searchView = menu.findItem(R.id.ccm_action_search_contact_view).actionView as SearchView
        searchMenuItem = menu.findItem(R.id.ccm_action_search_contact_view)
        searchView?.queryHint = resources.getString(R.string.search_contact_here)
        searchView?.setOnQueryTextFocusChangeListener(this)
        searchView?.setOnQueryTextListener(this)
        return true
    }

    /**
     * Each keystroke restarts the loader with the new filter; returning false keeps the search
     * view's default handling.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        val args = Bundle()
        // The key must match the one onCreateLoader reads. A null newText is stored as null and
        // loads the full list.
        args.putString("filter", newText)
        // restartLoader drops the current load and calls onCreateLoader again with these args, so
        // each keystroke triggers a new query.
        LoaderManager.getInstance(this).restartLoader(0, args, this)
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    /** Losing focus collapses the search and clears the query, which reloads the full list. */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            searchMenuItem?.collapseActionView()
            searchView?.setQuery("", false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // Every contact, or those whose name contains the "filter" text, bound as an argument
        // and wrapped in % so it matches anywhere in the name.
        val filter = args?.getString("filter")
        // For example, filter "an" gives the where clause "(DISPLAY_NAME LIKE ?)" with the
        // argument "%an%". A null or empty filter leaves both null.
        val where = if (filter.isNullOrEmpty()) null else "(DISPLAY_NAME LIKE ?)"
        val whereArgs = if (filter.isNullOrEmpty()) null else arrayOf("%$filter%")
        // Rows are ordered with starred contacts first, then by times contacted, then by last
        // contact time, and finally by name A–Z.
        return object : CursorLoader(this@ChooseContactForSetRingtoneActivity,
        ContactsContract.Contacts.CONTENT_URI,
        arrayOf(ContactsContract.Contacts._ID,
        ContactsContract.CommonDataKinds.Phone.CUSTOM_RINGTONE,
        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
        ContactsContract.Contacts.LAST_TIME_CONTACTED,
        ContactsContract.Contacts.STARRED,
        ContactsContract.Contacts.TIMES_CONTACTED),
        where, whereArgs,
        "STARRED DESC, TIMES_CONTACTED DESC, LAST_TIME_CONTACTED DESC, DISPLAY_NAME ASC") {
            // The query runs here, so refused contact access yields a null cursor and an empty list.
            override fun loadInBackground(): Cursor? {
                return try {
                    super.loadInBackground()
                } catch (ex: SecurityException) {
                    Log.e(logTag, ex.toString())
                    null
                }
            }
        }
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        // Detaches the cursor before the loader closes it, so the adapter holds no closed cursor.
        contactAdapter!!.swapCursor(null)
    }

    /**
     * This screen needs no player, so the callback does nothing.
     */
    override fun onPlayerBound(
        exoPlayer: ExoPlayer,
        mService: PlayerMusicService?
    ) {
        //not implemented any need
    }

}
