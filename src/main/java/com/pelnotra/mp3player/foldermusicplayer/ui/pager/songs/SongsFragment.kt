/*
 * Shows the device's songs in a RecyclerView and sends update requests either to the view model or
 * to the adapter. handleUpdate is the entry point. SCAN, or an empty song list, reloads songs
 * through songsViewModel.getAllSongs; the other kinds rebind, rebuild, sort or filter the current
 * allSongs. setupRecyclerView makes a new adapter and layout manager from the is_list_as_grid
 * preference, while refreshList reuses the adapter when one exists. mainActivity is set only in
 * onResume and every handler checks it first, so calls made before then do nothing.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.pager.songs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.listeners.ListDataDispatcher
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.enums.FragmentUpdateEnum
import com.pelnotra.mp3player.foldermusicplayer.enums.FragmentUpdateEnum.*
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.view_model.MainActivityViewModel
import app.databinding.IncludeRecycleBinding
import app.listeners.SongItemListener
import app.util.SongSorter
import kotlinx.coroutines.launch
import playback.PlayRequest
import songs.adapter.SongFilter
import songs.adapter.SongListAdapter

/**
 * The fragment passes itself to updateSongs as the listener, so onSongClick and onSettingClick
 * receive the row events.
 */
class SongsFragment : Fragment(),  SongItemListener {

    /**
     * The song view model belongs to this fragment and holds allSongs and songsLiveData; the
     * activity-scoped view model is shared and only passed on to getAllSongs.
     */
    private val songsViewModel: SongsViewModel by viewModels<SongsViewModel>()
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels<MainActivityViewModel>()

    /**
     * A new instance replaces this on every setupRecyclerView call. It is null until the first
     * setup, so every use goes through a safe call.
     */
    var songListAdapter: SongListAdapter? = null
    private val tag = SongsFragment::class.java.simpleName
    companion object {
        const val DEFAULT_INDEX = 0
    }
    /**
     * Assigned in onResume only when the host is a MainActivity; while it is null, handleUpdate,
     * refreshList and onSongClick return without acting.
     */
    @JvmField var mainActivity: MainActivity? = null
    private var recyclerView: RecyclerView? = null
    private fun setupRecyclerView() {
        if (mainActivity != null) {
            // The preference read falls back to false when the fragment has no activity.
            val isListAsGrid =activity?.let {
                AppPreferences.getBoolean(it, "is_list_as_grid")
            }?:false
            songListAdapter = SongListAdapter()
            // With no item animator, the full-range change notified below rebinds the rows without
            // change animations.
            recyclerView?.itemAnimator = null
            AppUtils.clearRecyclerViewPool(recyclerView)
            recyclerView?.layoutManager =
                if (isListAsGrid) {
                    // Two columns scrolling vertically, used only when the grid preference is set.
                    StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                } else {
                    LinearLayoutManager(activity)
                }
            recyclerView?.adapter = songListAdapter
            songListAdapter?.updateSongs(activity,songsViewModel.allSongs, this, isListAsGrid, TypeAdapterEnum.SONG_ADAPTER)
            songListAdapter?.let {
                // Rebinds every row, for example positions 0 to 119 for 120 songs.
                it.notifyItemRangeChanged(0, it.itemCount)
            }
            // Runs after updateSongs, so the position lookup searches the new list.
            scrollToPlayingSong()
        }
    }
    private fun scrollToPlayingSong() {
        // If the adapter, the player service, its current item or its songUri is null, index is
        // null and no scroll happens.
        var index = songListAdapter?.findPositionByPath(
            mainActivity?.playerService?.currentItem?.songUri)
        if (index != null) {
            AppUtils.logDebug(tag, "current playing song and title are  matched")
            recyclerView?.scrollToPosition(index)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered once per view, with the view lifecycle as owner, so it is removed when the
        // view is destroyed.
        songsViewModel.songsLiveData.observe(viewLifecycleOwner, ListDataDispatcher(4,this))
    }

    /**
     * A scan starts only when allSongs is empty, so returning to a loaded fragment does not reload
     * the songs.
     */
    override fun onResume() {
        super.onResume()
            if (activity is MainActivity) {
                mainActivity = activity as MainActivity?
                if (songsViewModel.allSongs.size == 0) {
                    handleUpdate(SCAN, null)
                }
            }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the binding comes back null, onCreateView returns null and recyclerView stays null,
        // so every later call on it is skipped.
        val binding: IncludeRecycleBinding? = DataBindingUtil.inflate(inflater, R.layout.songs_fragment, container, false)
        // recycler view setting here
        recyclerView = binding?.recycleView?.recyclerView //recyclerView here
        return binding?.root ?: null
    }

    fun handleUpdate(fue: FragmentUpdateEnum, searchText: String?) {
        if (mainActivity != null) {
            // An empty allSongs forces a reload whatever fue asks for; for example, a SORTING
            // request with no songs calls getAllSongs instead of sorting.
            if (fue ==  SCAN || songsViewModel.allSongs.size == 0) {
                songsViewModel.getAllSongs(mainActivity!!,mainActivityViewModel)
            } else {
                when (fue) {
                    // LIST_GRID and PAGER_SWAP rebuild the adapter and layout manager, while
                    // UPDATE keeps the existing adapter.
                    LIST_GRID -> {
                        refreshList(true)
                    }
                    DELETE -> {
                        // A delete reloads the whole list instead of removing the item from
                        // allSongs.
                        songsViewModel.getAllSongs(mainActivity!!,mainActivityViewModel)
                    }
                    UPDATE -> {
                        refreshList(false)
                    }
                    UPDATE_WITH_SCROLL -> {
                        refreshList(false)
                        scrollToPlayingSong()
                    }
                    PAGER_SWAP -> {
                        refreshList(true)
                    }
                    SORTING -> {
                        // mainActivity is read once here, so the coroutine keeps a non-null
                        // activity even if the field changes later.
                        val sortingActivity = mainActivity!!
                        // Runs in the view model scope, so the sort finishes even if this
                        // fragment's view goes away; the result reaches the list through
                        // songsLiveData, set here on the main thread.
                        songsViewModel.viewModelScope.launch {
                            val sortedSongList  = SongSorter.sortSongs(sortingActivity, songsViewModel.allSongs)
                            songsViewModel.allSongs = sortedSongList
                            songsViewModel.songsLiveData.value = songsViewModel.allSongs
                        }
                    }
                    SEARCH -> {
                        // Filtering works on the current adapter; a null search text or a missing
                        // adapter leaves the list as it is.
                        if (searchText != null) {
                            songListAdapter?.let {
                                SongFilter(it).filter(searchText)
                            }
                        }
                    }
                    else -> {
                        // Handles the remaining enum values; SCAN never reaches this when because
                        // the check above takes it first.
                        songsViewModel.getAllSongs(mainActivity!!,mainActivityViewModel)
                    }
                }
            }
            AppUtils.logDebug(tag," call => "  + fue.name + " ")
        }
    }


    /**
     * The argument means "rebuild", not the grid state: true always calls setupRecyclerView, which
     * reads the preference itself.
     */
    fun refreshList(isListAsGrid: Boolean) {
        if (mainActivity != null ) {
            if (isListAsGrid) {
                setupRecyclerView()
            } else {
                if (songListAdapter != null) {
                    // The grid flag comes from the app's settings store, as in setupRecyclerView.
                    val listAsGrid = AppPreferences.getBoolean(mainActivity!!, "is_list_as_grid")
                    recyclerView?.itemAnimator = null
                    songListAdapter?.updateSongs(mainActivity, songsViewModel.allSongs, this, listAsGrid, TypeAdapterEnum.SONG_ADAPTER)
                    songListAdapter?.let {
                        it.notifyItemRangeChanged(0, it.itemCount)
                    }
                } else {
                    // With no adapter yet, this is where the first setup happens.
                    setupRecyclerView()
                }
            }
        }
    }




    // item click action perform here
    override fun onSongClick(view: View, selectedItem: Int, songList: ArrayList<MusicItem>) {
        if (mainActivity != null ) {
            mainActivity!!.resetSearchView()
            // selectedItem is a position within songList, as the log below shows together with the
            // list size.
            val mediaData = PlayRequest(selectedItem, songList)
            when (view.id) {
                // Grid row and list row ids lead to the same action: the row plays the queue.
                R.id.sigr_main_lay -> {
                    mainActivity!!.playVideo(mediaData)
                }
                R.id.silr_main_lay -> {
                    AppUtils.logDebug(tag,"position is $selectedItem and size is ${songList.size}")
                    mainActivity!!.playVideo(mediaData)
                }
                else -> {

                }
            }
        }
    }

    // the settings icon opens the popup menu for that song
    override fun onSettingClick(view: View, musicItem: MusicItem) {
        // Uses a safe call, so a tap before onResume sets mainActivity does nothing.
        mainActivity?.showPopupMenu(view, null, musicItem, false)
    }

}
