/*
 * Lists audio items from ShareViewModel so the user can pick one to open in the MP3 cutter. The
 * musicItems data is observed in onCreate, and submitList removes video entries before passing the
 * rest to ActivityCallbacks. Typing in the menu's search view runs a SongFilter over songAdapter.
 * Tapping a song opens the cutter with that song's path and a ringtone code from the launching
 * intent.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.service.PlayerMusicService
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.view_model.ShareViewModel
import java.util.ArrayList
import app.callbacks.ActivityCallbacks
import app.listeners.SongItemListener
import app.databinding.BaseBackgroundIncludeBinding
import songs.adapter.SongListAdapter
import songs.adapter.SongFilter

class Mp3CutterSongsActivity : BaseActivity(), SongItemListener,
    SearchView.OnQueryTextListener,
    View.OnFocusChangeListener {

    private var binding: BaseBackgroundIncludeBinding? = null
    /**
     * Activity-scoped through viewModels(), so its musicItems data outlives configuration changes.
     */
    private val viewModel: ShareViewModel by viewModels()
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var songAdapter: SongListAdapter? = null
    private var searchView: SearchView? = null
    private var searchMenuItem: MenuItem? = null

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * back press click on navigation button on action bar
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mp3_cutter_songs)
        recyclerView = binding?.commonRecycle?.recyclerView
        setupActionBar()
        loadBackgroundImage(binding?.backgroundImage?.imageView)
        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // started.
        viewModel.musicItems.observe(this, Observer(::submitList))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.mp3_cutter_song_menu, menu)
        // The search view is the menu item's action view. The item is kept so onFocusChange can
        // collapse it.
        searchView = menu.findItem(R.id.action_mp3_cutter_search_view)?.actionView as SearchView
        searchMenuItem = menu.findItem(R.id.action_mp3_cutter_search_view)
        searchView?.queryHint = getString(R.string.search_song_here)
        searchView?.setOnQueryTextFocusChangeListener(this)
        searchView?.setOnQueryTextListener(this)
        return true
    }

    /**
     * SubmitList is used for passing list to adapter for display it into [RecyclerView]; only
     * audio is listed, as the cutter reads no video. A fresh adapter is made on every update, so
     * the search filter acts on songAdapter, the current one.
     */
    private fun submitList(items: List<MusicItem>) {
        // Only items whose isVideoFile equals 1 are dropped. For example, flags 0, 1, 0 leave two
        // songs. The kept items are copied into a new ArrayList.
        ActivityCallbacks(3, this).onChanged(ArrayList(items.filter { it.isVideoFile != 1 }))
    }

    override fun onSongClick(
        view: View,
        position: Int,
        musicItems: ArrayList<MusicItem>
    ) {
        // position indexes the list passed in by the caller, not a list held by this activity.
        val item = musicItems[position]
        item?.let {
            val songPath = it.songRealPath
            // If the launching intent lacks this extra, DEFAULT_CODE (0) is passed on to the
            // cutter.
            val ringtoneCode =  intent.getIntExtra("arg_mp3_cutter_ringtone", DEFAULT_CODE)
            AppUtils.openMp3Cutter(this, songPath, ringtoneCode, false)
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        newText?.length!!
        newText?.also {
            songAdapter?.apply {
                // A new SongFilter wraps the current adapter on every keystroke.
                SongFilter(this).filter(newText)
            }
        }
        // Returning false keeps the search view's default handling.
        return false
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // collapsed the search view if it's not focus....
        if (!hasFocus) {
            searchMenuItem?.collapseActionView()
            // Clearing the text triggers onQueryTextChange with an empty string, which filters
            // with an empty query.
            searchView?.setQuery("", false)
        }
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
