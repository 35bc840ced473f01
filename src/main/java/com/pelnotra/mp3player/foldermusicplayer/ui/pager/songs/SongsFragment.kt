package com.pelnotra.mp3player.foldermusicplayer.ui.pager.songs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.n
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
import com.pelnotra.mp3player.foldermusicplayer.enums.TypeAdapterEnum
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.view_model.MainActivityViewModel
import databinding.SongsFragmentBinding
import app.util.SongSorter
import kotlinx.coroutines.launch
import listener.SongItemListener
import queue.PlayRequest
import songs.adapter.SongFilter
import songs.adapter.SongListAdapter

/**
 * Song list page: sets the list up from the view model's songs, reacts to update events and
 * forwards item clicks to MainActivity.
 */
class SongsFragment : Fragment(),  SongItemListener {

    private val songsViewModel: SongsViewModel by viewModels<SongsViewModel>()
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels<MainActivityViewModel>()

    private var songListAdapter: SongListAdapter? = null
    private val tag = SongsFragment::class.java.simpleName
    companion object {
        const val DEFAULT_INDEX = 0
    }
    private var mainActivity: MainActivity? = null
    private var recyclerView: RecyclerView? = null
    private fun setupRecyclerView() {
        // Does nothing until onResume has set mainActivity, so building the list before the host
        // is known is a no-op.
        if (mainActivity != null) {
            val isListAsGrid =activity?.let {
                n.A(it).getBoolean("is_list_as_grid", false)
            }?:false
            songListAdapter = SongListAdapter()
            // Animations are turned off and the pool is cleared so views from the other layout
            // (grid or linear) are not reused after a switch.
            recyclerView?.itemAnimator = null
            AppUtils.clearRecyclerViewPool(recyclerView)
            recyclerView?.layoutManager =
                if (isListAsGrid) {
                    StaggeredGridLayoutManager()
                } else {
                    LinearLayoutManager( LinearLayoutManager.VERTICAL)
                }
            recyclerView?.adapter = songListAdapter
            songListAdapter?.updateSongs(activity,songsViewModel.allSongs, this, isListAsGrid, TypeAdapterEnum.SONG_ADAPTER)
            songListAdapter?.let {
                it.refreshItemCount(it.getSongCount()!!)
            }
            // Runs after the adapter has its items, otherwise no position for the current song
            // could be found.
            scrollToPlayingSong()
        }
    }
    private fun scrollToPlayingSong() {
        var index = songListAdapter?.findPositionByUri(
            mainActivity?.playerService?.currentItem?.songUri)
        // A null index means nothing is playing or the current song is not in this list, and the
        // scroll is skipped.
        if (index != null) {
            AppUtils.logDebug(tag, "current playing song and title are  matched")
            recyclerView?.scrollToPosition(index)
        }
    }

    override fun onResume() {
        super.onResume()
        // The observer is added on every resume with the view lifecycle as owner, so it is removed
        // when the view is destroyed.
        songsViewModel.songsLiveData.observe(viewLifecycleOwner, ListDataDispatcher(4,this))
            if (activity is MainActivity) {
                mainActivity = activity as MainActivity?
                if (songsViewModel.allSongs.size == 0) {
                    updateFragment(SCAN, null)
                }
            }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: SongsFragmentBinding? = SongsFragmentBinding.inflate(inflater, container, false)
        // recycler view setting here
        recyclerView = binding?.recycleView?.recyclerView //recyclerView here
        return binding?.root ?: null
    }

    private fun updateFragment(fue: FragmentUpdateEnum, searchText: String?) {
        if (mainActivity != null) {
            // SCAN, or any event while no songs are loaded, reloads from storage; the event itself
            // is then not handled.
            if (fue ==  SCAN || songsViewModel.allSongs.size == 0) {
                songsViewModel.getAllSongs(mainActivity!!,mainActivityViewModel)
            } else {
                when (fue) {
                    LIST_GRID -> {
                        updateAdapter(true)
                    }
                    DELETE -> {
                        songsViewModel.getAllSongs(mainActivity!!,mainActivityViewModel)
                    }
                    UPDATE -> {
                        updateAdapter(false)
                    }
                    UPDATE_WITH_SCROLL -> {
                        updateAdapter(false)
                        scrollToPlayingSong()
                    }
                    PAGER_SWAP -> {
                        updateAdapter(true)
                    }
                    SORTING -> {
                        // The activity is captured before launching so the coroutine does not
                        // depend on mainActivity staying set.
                        val sortingActivity = mainActivity!!
                        // Runs in the view model scope, so the sort finishes even if this
                        // fragment's view goes away; the result reaches the list through
                        // songsLiveData.
                        songsViewModel.viewModelScope.launch {
                            val sortedSongList  = SongSorter.sortSongs(sortingActivity, songsViewModel.allSongs)
                            songsViewModel.allSongs = sortedSongList
                            songsViewModel.songsLiveData.value = songsViewModel.allSongs
                        }
                    }
                    SEARCH -> {
                        // A null search text leaves the current list unchanged.
                        if (searchText != null) {
                            songListAdapter?.let {
                                SongFilter(it).filter(searchText)
                            }
                        }
                    }
                    else -> {
                        songsViewModel.getAllSongs(mainActivity!!,mainActivityViewModel)
                    }
                }
            }
            AppUtils.logDebug(tag," call => "  + fue.name + " ")
        }
    }


    private fun updateAdapter(isListAsGrid: Boolean) {
        if (mainActivity != null ) {
            // true rebuilds the adapter and layout manager; false only refreshes the items in the
            // existing adapter.
            if (isListAsGrid) {
                setupRecyclerView()
            } else {
                if (songListAdapter != null) {
                    val preferences = mainActivity!!.getSharedPreferences(
                        mainActivity!!.getString(R.string.app_name),
                        Context.MODE_PRIVATE
                    )
                    // The grid flag is read here from preferences named after the app name, while
                    // setupRecyclerView reads it through n.A.
                    val listAsGrid = preferences.getBoolean("is_list_as_grid", false)
                    recyclerView?.itemAnimator = null
                    songListAdapter?.updateSongs(mainActivity, songsViewModel.allSongs, this, listAsGrid, TypeAdapterEnum.SONG_ADAPTER)
                    songListAdapter?.let {
                        it.refreshItemCount(it.getSongCount()!!)
                    }
                } else {
                    // No adapter yet, so a full setup is done instead.
                    setupRecyclerView()
                }
            }
        }
    }




    // item click action perform here
    override fun onItemClick(view: View, selectedItem: Int, songList: ArrayList<MusicItem>?) {
        if (mainActivity != null ) {
            mainActivity!!.resetSearchView()
            // Play request built from the tapped position and the list it came from.
            val mediaData = PlayRequest(selectedItem, songList)
            when (view.id) {
                // Grid row and list row ids lead to the same actions: the row plays the queue, the
                // settings icon opens the popup menu for that song.
                R.id.sigr_main_lay -> {
                    mainActivity!!.startPlayerWithQueue(mediaData)
                }
                R.id.sigr_setting_img -> {
                    mainActivity!!.showPopupMenu(view, selectedItem, songList!![selectedItem], false)
                }
                R.id.silr_main_lay -> {
                    AppUtils.logDebug(tag,"position is $selectedItem and size is ${songList!!.size}")
                    mainActivity!!.startPlayerWithQueue(mediaData)
                }
                R.id.silr_setting_img -> {
                    mainActivity!!.showPopupMenu(view, selectedItem, songList!![selectedItem], false)
                }
                else -> {

                }
            }
        }
    }

}
