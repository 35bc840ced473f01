/*
 * Shows a list of storage folders and, once one is opened, that folder's items through the video
 * adapter type, then hands a tapped item to the player service and opens the video player. The
 * SongsViewModel holds the screen state: isSearching with searchQuery set to a folder path means a
 * folder is open, and loadFolders clears both to return to the folder list. Loading waits for the
 * storage permission request with code 6, either at once in onCreate or later in
 * onPermissionsGranted. Player events, sort changes and menu actions all pass through
 * updateFragment, which reloads, re-sorts or re-lays out the open folder, or else reloads the
 * folder list.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.videos

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.exoplayer2.ExoPlayer
import app.callbacks.ActivityCallbacks
import app.ui.listeners.FragmentUpdateObserver
import app.ui.listeners.PopupMenuClickListener
import app.databinding.MainLayoutBinding
import app.databinding.ShuffleSortBinding
import app.listeners.FolderItemListener
import app.listeners.SongItemListener
import model.FolderItem
import app.permission.dialog.PermissionDialogHandler
import app.permission.dialog.PermissionResultCallback
import playback.PlayRequest
import ui.listeners.ClickHandler
import app.songs.PopupClickListener
import app.songs.SongFilter
import app.songs.SongsAdapter
import app.songs.SongsViewModel
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.enums.FolderAlbumPlayLIstClickEnum
import com.pelnotra.mp3player.foldermusicplayer.enums.FragmentUpdateEnum
import com.pelnotra.mp3player.foldermusicplayer.enums.PlayingRowPositionEnum
import com.pelnotra.mp3player.foldermusicplayer.service.PlayerMusicService
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.songs.TypeAdapterEnum
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class VideosActivity : BaseActivity(),
    PermissionResultCallback,
    FolderItemListener,
    SongItemListener,
    SearchView.OnQueryTextListener,
    View.OnFocusChangeListener {

    /**
     * Its isSearching and searchQuery fields decide, in updateFragment, pause, the menu and back
     * handling, whether the screen is showing a folder's contents or the folder list.
     */
    val folderViewModel by viewModels<SongsViewModel>()
    /**
     * Recreated on every setupRecyclerView call, so it stays null until a folder's items are first
     * shown; filtering, pause and scrolling do nothing while it is null.
     */
    private var folderAdapter: SongsAdapter? = null
    /**
     * Bound from the top recycler layout in onCreate; this class assigns it but does not read it.
     */
    @JvmField
    var listRecyclerView: RecyclerView? = null
    /**
     * Bottom recycler that receives the open folder's items in either list or grid layout.
     */
    private var gridRecyclerView: RecyclerView? = null
    @JvmField
    var binding: MainLayoutBinding? = null
    /**
     * Set only in onCreateOptionsMenu, so clearSearch and onFocusChange do nothing to the search
     * UI before the menu exists.
     */
    private var searchView: SearchView? = null
    private var searchMenuItem: MenuItem? = null
    private val logTag = VideosActivity::class.java.simpleName


    override fun onCreate(savedInstanceState: Bundle?)  {
        super.onCreate(savedInstanceState)
        this.title = getString(R.string.videos)
        // The binding has to exist before the recycler views and header below are looked up
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_videos)
        listRecyclerView = binding?.recycleViewTop?.recyclerView
        gridRecyclerView = binding?.recycleViewBottom?.recyclerView
        setupActionBar()

        loadBackgroundImage(binding?.backgroundImageLayout?.imageView, null, false, null)

        binding?.goBackLayout?.headerLayout?.setOnClickListener {
            onBackPressed()
        }

        val permissionHandler = PermissionDialogHandler(this, this)
        // When this returns true the folders load straight away; otherwise loading waits until
        // onPermissionsGranted reports the same code 6.
        if (permissionHandler.requestStoragePermissions(6)) {
            loadFolders(true)
        }


        // Each folder list builds the folder adapter and shows the folder side.
        folderViewModel.foldersData.observe(this, ActivityCallbacks(4, this))

        // Any emitted songs list, whatever its value, rebuilds the adapter from
        // folderViewModel.songs and switches to the folder-contents side.
        folderViewModel.songsData.observe(this) {
            showListMode(false)
        }

        shareViewModel.backupSaved.observe(this, FragmentUpdateObserver(3, this))

    }

    /** A saved sort order re-sorts the open folder's videos; the flag is then cleared. */
    fun onSortOrderChanged(backupSaved: Boolean?) {
            // A null value is treated like false; writing false afterwards means a later emission
            // of the reset value is ignored.
            if (backupSaved == true) {
                updateFragment(FragmentUpdateEnum.SORTING)
                shareViewModel.backupSaved?.value = false
            }
    }


    /**
     * With a folder open and a non-blank query: SCAN, or any event while songs is empty, reloads
     * the folder; LIST_GRID only rebuilds the layout; SORTING re-sorts in place; every other event
     * reloads. Example: LIST_GRID with 20 loaded items calls showListMode without reloading. With
     * no folder open, every event reloads the folder list without refresh.
     */
    fun updateFragment(fue: FragmentUpdateEnum) {
        if (folderViewModel.isSearching && AppUtils.isNotBlankString(folderViewModel.searchQuery)) {
            if (fue == FragmentUpdateEnum.SCAN || folderViewModel.songs.isEmpty()) {
                folderViewModel.getFolderSongs(this)
            } else {
                when (fue) {
                    FragmentUpdateEnum.LIST_GRID -> {
                        showListMode(true)
                    }

                    FragmentUpdateEnum.SORTING -> {
                        folderViewModel.doApplyingSorting(this)
                    }

                    else -> {
                        folderViewModel.getFolderSongs(this)
                    }
                }
            }
            AppUtils.logDebug(logTag, "$logTag call => ${fue.name} ")
        } else {
            loadFolders(false)
        }
    }

    /**
     * Clearing the flags first makes every later check treat the screen as the folder list;
     * onCreate and a permission grant pass refresh as true, updateFragment and back handling pass
     * false.
     */
    fun loadFolders(refresh: Boolean) {
        folderViewModel.isSearching = false
        folderViewModel.searchQuery = null
        binding?.goBackLayout?.headerLayout?.visibility = View.GONE
        // Runs in lifecycleScope, so the load is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            folderViewModel.getFolders(refresh, this@VideosActivity)
        }


    }

    /**
     * Switches to the folder-contents side: right layout shown, left hidden, and the go-back
     * header shown so tapping it runs onBackPressed.
     */
    fun showListMode(isFirstTimeLoad: Boolean) {
        setupRecyclerView()
        binding?.goBackLayout?.titleText?.text = getString(R.string.go_back_on_folder_list)
        binding?.rightLayout?.visibility = View.VISIBLE
        binding?.leftLayout?.visibility = View.GONE
        binding?.goBackLayout?.headerLayout?.visibility = View.VISIBLE
    }


    private fun setupRecyclerView() {

        // Same preference file, key and default as the settings popup reads; false means a
        // single-column linear list.
        val isListAsGrid =
            getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE)
                .getBoolean(
                    "is_list_as_grid",
                    false
                )
        folderAdapter = SongsAdapter()
        gridRecyclerView?.apply {
            // Without an item animator, the full refresh below redraws rows without change
            // animations.
            itemAnimator = null
            AppUtils.clearRecyclerViewPool(this)
            layoutManager = if (isListAsGrid) {
                // Grid mode uses two vertical staggered columns.
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            } else {
                LinearLayoutManager(this@VideosActivity)
            }
            adapter = folderAdapter
        }

        folderAdapter?.updateSongs(
            this,
            folderViewModel.songs,
            this,
            isListAsGrid,
            TypeAdapterEnum.VIDEO_ADAPTER
        )
        folderAdapter?.let {
            it.refreshItems(it.itemCount)
        }
        // Looks up the row of the item the player is currently on; a null result skips the scroll,
        // otherwise a match at index 12 scrolls straight to row 12.
        val folderSongs = folderAdapter?.findSongPosition(playerService?.currentItem?.songUri)
        if (folderSongs != null) {
            AppUtils.logDebug(logTag, "current playing song and title are  matched")
            gridRecyclerView?.scrollToPosition(folderSongs)
        }
    }


    /**
     * Opening a folder makes its path the searchQuery and loads its items with SCAN; a folder with
     * a null path is ignored. clearSearch then rebuilds the menu so the search item shows.
     */
    override fun onItemClick(
        view: View,
        fItem: FolderItem,
        faplice: FolderAlbumPlayLIstClickEnum
    ) {
        fItem.folderPath?.let {
            folderViewModel.isSearching = true
            folderViewModel.searchQuery = it
            updateFragment(FragmentUpdateEnum.SCAN)
            clearSearch()
        }
    }

    /**
     * Redraws the rows only while a folder is open.
     */
    override fun pause() {
        if (folderViewModel.isSearching) {
            folderAdapter?.notifyDataSetChanged()
        }

    }


    /**
     * Only taps on the two row root ids start playback; any tap first clears the search.
     */
    override fun onSongClick(view: View, position: Int, songs: ArrayList<MusicItem>) {
        clearSearch()
        when (view.id) {
            R.id.vigr_main_lay, R.id.vilr_main_lay -> {
                // The clicked position and the full list become the service's queue before the
                // start intent is sent; if playerService is null the queue is not set, yet the
                // service is still started and the player opened.
                val playRequest = PlayRequest(position, songs)
                playerService?.queueState = playRequest
                startPlayerService(
                    PlayerMusicService.IntentFactory.createIntent(
                        this@VideosActivity,
                        true
                    )
                )
                val i = Intent(this, VideoPlayerActivity::class.java)
                startActivity(i)
            }
        }

    }


    /**
     * These player callbacks need no action on this screen.
     */
    override fun onPlaybackStopped() {}

    override fun onPlaybackUpdated() {}
    override fun onPlayerBound(exoPlayer: ExoPlayer, service: PlayerMusicService?) {}
    /**
     * NEXT maps to UPDATE_WITH_SCROLL, DELETE to DELETE, PLAY and PAUSE to UPDATE; while a folder
     * is open none of these is LIST_GRID or SORTING, so each ends in a folder reload. A null value
     * reaches the else branch and does nothing.
     */
    override fun onPlayingRowChanged(prpe: PlayingRowPositionEnum?) {
        AppUtils.logDebug(logTag, "$logTag update function is ${prpe?.name}")
        when (prpe) {
            PlayingRowPositionEnum.NEXT -> {
                updateFragment(FragmentUpdateEnum.UPDATE_WITH_SCROLL)
            }

            PlayingRowPositionEnum.DELETE -> {
                updateFragment(FragmentUpdateEnum.DELETE)
            }

            PlayingRowPositionEnum.PLAY,
            PlayingRowPositionEnum.PAUSE -> {
                updateFragment(FragmentUpdateEnum.UPDATE)
            }

            else -> {
                // the state at ordinal 7 refreshes the list as well
                if (prpe?.ordinal == 7) {
                    updateFragment(FragmentUpdateEnum.UPDATE)
                }
            }
        }
    }

    override fun onSongChanged() {
    }


    /**
     * The search item is visible only while a folder is open, the setting item always; the
     * visibility is set in a coroutine on the main dispatcher, so it is applied after this method
     * returns.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.videos_menu, menu)
        val searchItem = menu.findItem(R.id.action_video_search_view)
        searchView = searchItem?.actionView as SearchView
        searchMenuItem = menu.findItem(R.id.action_video_search_view)

        searchView?.queryHint = getString(R.string.search_song_here)
        // The activity handles both focus and text changes for the search view.
        searchView?.setOnQueryTextFocusChangeListener(this)
        searchView?.setOnQueryTextListener(this)


        val searchMenu = menu.findItem(R.id.action_video_search_view)
        val settingMenu = menu.findItem(R.id.action_video_setting)

        lifecycleScope.launch(Dispatchers.Main) {
            searchMenu?.let { searchMenuItem ->
                settingMenu?.let { settingMenuItem ->
                    searchMenuItem.isVisible = folderViewModel.isSearching
                    settingMenuItem.isVisible = true
                }
            }
        }
        return true
    }


    /**
     * Each text change filters the current adapter's items; before any folder has been opened
     * there is no adapter and nothing is filtered. Returning false leaves the default SearchView
     * handling in place.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        val length = newText?.length!!
        folderAdapter?.let { songsAdapter ->
            val filter = SongFilter(songsAdapter)
            filter.filter(newText)
        }
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    /**
     * Losing focus collapses the search item and empties the query without submitting it.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            searchMenuItem?.collapseActionView()

            searchView?.setQuery("", false)

        }
    }

    /**
     * The result is forwarded to a new handler that has this activity as its callback.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val permissionHandler =
            PermissionDialogHandler(this, this)
        permissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * The setting item opens a popup anchored under its toolbar view; every item, this one
     * included, is then passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.action_video_setting -> {
                val menu1 = findViewById<View?>(R.id.action_video_setting) as View

                val popupBinding = ShuffleSortBinding.inflate(layoutInflater)

                popupBinding.mainLayout.setBackgroundColor(resources.getColor(getThemeColor()))
                // Sorting is offered only while a folder's items are shown.
                if (folderViewModel.isSearching) {
                    popupBinding.sortingLayout.visibility = View.VISIBLE
                } else {
                    popupBinding.sortingLayout.visibility = View.GONE
                }


                val isListAsGrid =
                    getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE)
                        .getBoolean(
                            "is_list_as_grid",
                            false
                        )
                // Each label offers the opposite of the stored mode: a stored grid layout shows
                // the list-view text, and shuffle on shows the shuffle-off text.
                if (isListAsGrid) {
                    popupBinding.gridListText.text = getString(R.string.list_view)
                    popupBinding.gridListImage.setImageResource(2131231185)
                } else {
                    popupBinding.gridListText.text = getString(R.string.grid_view)
                    popupBinding.gridListImage.setImageResource(2131231149)
                }

                var isShuffled = false
                isShuffled =
                    getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE)
                        .getBoolean(
                            "is_shuffle_mode_enabe", false,
                        )
                if (isShuffled) {
                    popupBinding.shuffleText?.text = getString(R.string.shuffle_off)
                } else {
                    popupBinding.shuffleText?.text = getString(R.string.shuffle_on)
                }

                // Focusable, with a background drawable and outside touch enabled, so a touch
                // outside the popup dismisses it.
                val popupWindow = PopupWindow(
                    popupBinding.root,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                popupWindow.setBackgroundDrawable(BitmapDrawable())
                popupWindow.isOutsideTouchable = true
                popupWindow.showAsDropDown(menu1)
                popupWindow.update()
                // The popup and the shuffle flag are boxed in Ref holders so the row listeners
                // below share the same popup and value.
                val popupRef = Ref.ObjectRef<PopupWindow>()
                popupRef.element = popupWindow
                val shuffleRef = Ref.BooleanRef()
                shuffleRef.element = isShuffled

                popupBinding.gridListLayout.setOnClickListener(
                    ClickHandler(
                        3,
                        popupRef,
                        this
                    )
                )
                popupBinding.sortingLayout.setOnClickListener(
                    PopupClickListener(
                        popupRef,
                        this,
                        0
                    )
                )


                popupBinding.shuffleLayout.setOnClickListener(
                    PopupMenuClickListener(
                        popupRef,
                        shuffleRef,
                        this,
                        2
                    )
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * While a folder is open, back returns to the folder list instead of leaving; the header click
     * and up navigation both come through here.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        var pressHandled = false
        if (folderViewModel.isSearching) {
            pressHandled = true
            loadFolders(false)
        }


        if (!pressHandled) {
            super.onBackPressed()
        }
    }

    fun clearSearch() {
        // Rebuilding the menu re-runs onCreateOptionsMenu, which updates the search item's
        // visibility from isSearching and reassigns the search fields.
        invalidateOptionsMenu()
        searchMenuItem?.collapseActionView()
        searchView?.setQuery("", false)
    }

    override fun onPermissionsGranted(requestCode: Int) {
        // Only code 6 matches the storage request made in onCreate.
        if (requestCode == 6) {
            loadFolders(true)
        }
    }


    override fun end() {}


    /**
     * Up navigation behaves like back, then returns the superclass result.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
