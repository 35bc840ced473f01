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
import com.google.android.exoplayer2.j_2
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.service.PlayerMusicService
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity
import app.databinding.ListViewBinding
import contacts.ContactItemClickListener
import ui.handlers.ContactRowAdapter
import c1.a_2
import d1.b_2
import d1.c_2

/**
 * Lists device contacts so the ringtone passed in the intent can be assigned to one of them.
 */
class ChooseContactForSetRingtoneActivity : BaseActivity(), a_2.a_3<Any?> {
    private var binding: ListViewBinding? = null
    private var listView: ListView? = null
    private var contactAdapter: ContactRowAdapter? = null
    private var ringtoneUri: Uri? = null
    private var searchView: SearchView? = null
    private var searchMenuItem: MenuItem? = null

    companion object {
        const val DEFAULT_CODE = 0
    }

    private val logTag = ChooseContactForSetRingtoneActivity::class.java.simpleName

    /**
     * back press click on navigation button on action bar
     */
    override fun onNavigateUp(): Boolean {
        onBackPressed()
        return super.onNavigateUp()
    }

    override fun W(loader: c_2, data: Any?) {
        // The loader delivers an untyped result, so it is cast back to the Cursor the contacts
        // query produced; a null cursor empties the list.
        val cursor = data as Cursor?
        Log.v(logTag, "${cursor?.count} contacts")
        contactAdapter?.swapCursor(cursor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent data carries the ringtone URI to assign to the chosen contact.
        this.ringtoneUri = intent.data
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_choose_contact_for_set_ringtone
        )
        listView = binding?.listView
        setupActionBar()
        loadBackgroundImage(binding?.backgroundImageLayout?.imageView)
        // Contact access can be refused at runtime, so a SecurityException leaves the list empty
        // instead of crashing the screen.
        try {
            val dataColumns =
                arrayOf(ContactsContract.CommonDataKinds.Phone.CUSTOM_RINGTONE, ContactsContract.CommonDataKinds.Phone.STARRED, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            // Each view id is paired by position with the column at the same index in dataColumns.
            val viewFields = intArrayOf(R.id.ccfrlrl_ring_img, R.id.ccfrlrl_starred_img, R.id.ccfrlrl_display_name_txt)
            contactAdapter = ContactRowAdapter(this, dataColumns, viewFields)
            // ringtone and starred columns only toggle their icons
            contactAdapter?.setViewBinder { view, cursor, columnIndex ->
                val value = cursor.getString(columnIndex)
                when (cursor.getColumnName(columnIndex)) {
                    ContactsContract.CommonDataKinds.Phone.CUSTOM_RINGTONE -> {
                        // The ring icon shows only when the contact has a custom ringtone, since
                        // an empty or null value means the default one.
                        view.visibility = if (value.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                        true
                    }
                    ContactsContract.CommonDataKinds.Phone.STARRED -> {
                        // STARRED is stored as 0 or 1, so only "1" shows the star icon.
                        view.visibility = if (value == "1") View.VISIBLE else View.INVISIBLE
                        true
                    }
                    else -> false
                }
            }
            listView?.adapter = contactAdapter
            listView?.onItemClickListener = ContactItemClickListener(this)
            // The loader is started after the adapter exists so its first result has somewhere to
            // go.
            a_2.a(this).c(this)
        } catch (ex: SecurityException) {
            Log.e(logTag, ex.toString())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.choose_contact_menu, menu)
        searchView = menu.findItem(R.id.ccm_action_search_contact_view).actionView as SearchView
        searchMenuItem = menu.findItem(R.id.ccm_action_search_contact_view)
        searchView?.queryHint = resources.getString(R.string.search_contact_here)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun p0(): b_2 {
        // The query lists every contact from the contacts table with no selection filter.
        return b_2(this,
        ContactsContract.Contacts.CONTENT_URI,
        arrayOf(ContactsContract.Contacts._ID,
        ContactsContract.CommonDataKinds.Phone.CUSTOM_RINGTONE,
        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
        ContactsContract.Contacts.LAST_TIME_CONTACTED,
        ContactsContract.Contacts.STARRED,
        ContactsContract.Contacts.TIMES_CONTACTED),
        null)
    }

    override fun w0(loader: c_2) {
        // Releasing the old cursor on reset keeps the adapter from reading a closed cursor.
        contactAdapter!!.swapCursor(null)
    }

    override fun onPlayerBound(
        player: j_2,
        mService: PlayerMusicService?
    ) {
        //not implemented any need
    }

}
