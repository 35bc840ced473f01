/*
 * Shows the recently added songs in a RecyclerView, either as a list or as a two-column staggered
 * grid depending on a saved preference. onStart stores the host MainActivity and, if the view
 * model holds no songs yet, asks it to load them. Each list the view model posts reaches the
 * observer, which calls refreshList to build the adapter the first time and to push the new list
 * into it after that. handleUpdate turns outside update events into a reload, a rebuild, a scroll
 * or a filter. Song clicks and menu clicks are handed to MainActivity. Every path does nothing
 * until onStart has set mainActivity.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.pager.recent_added

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.enums.FragmentUpdateEnum
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.songs.TypeAdapterEnum
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import songs.adapter.SongFilter
import songs.adapter.SongListAdapter
import app.listeners.SongItemListener
import app.databinding.RecycleLayoutBase
import playback.PlayRequest

class RecentAddedFragment : Fragment(), SongItemListener {
    private val viewModel: RecentAddedViewModel by viewModels()
    /**
     * Null until setupRecyclerView first runs; while it is null, refreshList builds the whole
     * RecyclerView setup instead of only updating the list.
     */
    var songAdapter: SongListAdapter? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Set only in onStart, and only when the host is a MainActivity; every method that uses it
     * returns early while it is null.
     */
    private var mainActivity: MainActivity? = null
    private var TAG = RecentAddedFragment::class.java.simpleName


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: RecycleLayoutBase? = DataBindingUtil.inflate(inflater, R.layout.recent_added_fragment, container, false)
        recyclerView = binding?.recycleBinding?.recyclerView
        return binding?.root
    }
    /**
     * Builds a new adapter and layout manager from scratch. It runs on the first refresh and again
     * whenever the list/grid mode is switched.
     */
    private fun setupRecyclerView() {
        mainActivity?.let {
            val isGrid = activity?.let { fragmentActivity ->
                AppPreferences.getBoolean(fragmentActivity, "is_list_as_grid")
            } ?: false

            songAdapter = SongListAdapter()

            // With no item animator, the full-range notify below redraws the rows without change
            // animations.
            recyclerView?.itemAnimator = null
            AppUtils.clearRecyclerViewPool(recyclerView)
            // A saved preference of true gives two vertical staggered columns; false or a missing
            // activity gives a single linear list.
            recyclerView?.layoutManager = if (isGrid) StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) else LinearLayoutManager(activity)
            recyclerView?.adapter = songAdapter
            songAdapter?.updateSongs(activity, viewModel.songs,
                this, isGrid, TypeAdapterEnum.SONG_ADAPTER)
            // Marks every row as changed, so with 30 items rows 0 to 29 are bound again.
            songAdapter?.let { adapter -> adapter.notifyItemRangeChanged(0, adapter.itemCount) }
            scrollToCurrentSong()
        }
    }
    /**
     * Scrolls only when findPositionByPath returns a position; with nothing playing, or with the
     * current song not in the list, the list stays where it is.
     */
    private fun scrollToCurrentSong() {
        val mCurrentUri= songAdapter?.findPositionByPath(mainActivity?.playerService?.currentItem?.songUri)
        mCurrentUri?.let {
            AppUtils.logDebug(TAG, "current playing song and title are  matched")
            recyclerView?.scrollToPosition(it)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every new song list rebuilds through refreshList(false), which keeps the current adapter
        // and reuses the saved grid preference; registered once per view.
        viewModel.songsLiveData.observe(viewLifecycleOwner) {
            refreshList(false)
        }
    }

    override fun onStart() {
        super.onStart()
        activity?.let {
            if (it is MainActivity) {
                mainActivity = it
                // Only a start with an empty cached list triggers a load; later starts reuse the
                // songs the view model already holds.
                if (viewModel.songs.isEmpty()) {
                    handleUpdate(FragmentUpdateEnum.SCAN, null)
                }
            }
        }
    }
    /**
     * The flag asks for a full rebuild rather than saying grid or list. LIST_GRID passes true;
     * every other caller passes false and keeps the existing adapter.
     */
    fun refreshList(isGrid:Boolean) {
        mainActivity?.let {
            if(isGrid)
                setupRecyclerView()
            else{
                if(songAdapter!=null){
                    // Reads the preference again so the existing adapter keeps its current list or
                    // grid look.
                    val isGridLayout = AppPreferences.getBoolean(it, "is_list_as_grid")
                    recyclerView?.itemAnimator = null
                    songAdapter?.updateSongs(it, viewModel.songs, this, isGridLayout, TypeAdapterEnum.SONG_ADAPTER)
                    songAdapter?.let { adapter -> adapter.notifyItemRangeChanged(0, adapter.itemCount) }
                }else
                    setupRecyclerView()
            }
        }
    }
    fun handleUpdate(fue: FragmentUpdateEnum, songName:String?) {
        mainActivity?.let { it ->
            if (fue != FragmentUpdateEnum.SCAN && viewModel.songs.size != 0) {
                when (fue) {
                    FragmentUpdateEnum.LIST_GRID ->{
                       refreshList(true)
                    }
                    FragmentUpdateEnum.DELETE ->{
                        viewModel.getAllSongs(it)
                    }
                    FragmentUpdateEnum.UPDATE ->{
                        refreshList(false)
                    }
                    FragmentUpdateEnum.UPDATE_WITH_SCROLL ->{
                        refreshList(false)
                        // Runs after the adapter has taken the new list, so the position is looked
                        // up in the refreshed data.
                        scrollToCurrentSong()
                    }
                    FragmentUpdateEnum.PAGER_SWAP ->{
                        viewModel.getAllSongs(it)
                    }
                    FragmentUpdateEnum.SORTING ->{
                    }
                    FragmentUpdateEnum.SEARCH ->{
                        //filtering
                        val songNameActual=songName
                        if (songNameActual != null) {
                            // Filters only what the adapter shows; viewModel.songs stays
                            // unfiltered.
                            songAdapter?.let { adapter -> SongFilter(adapter).filter(songNameActual) }
                        }
                    }
                    else ->{
                        viewModel.getAllSongs(it)
                    }
                }
            } else {
                viewModel.getAllSongs(it)
            }
            AppUtils.logDebug(TAG, " call => " + fue.name + " ")
        }
    }
    override fun onSongClick(view: View, position: Int, bitmapSaved:ArrayList<MusicItem>) {
        mainActivity?.let {
            // The search view is reset before playback begins, for both row layouts.
            it.resetSearchView()
            when (view.id) {
                // position indexes the full list the adapter was given.
                R.id.sigr_main_lay -> it.playVideo(PlayRequest(position, bitmapSaved))
                R.id.silr_main_lay -> {
                    AppUtils.logDebug(TAG, "position is $position and size is ${bitmapSaved.size}")
                    it.playVideo(PlayRequest(position, bitmapSaved))
                }
            }
        }
    }

    /**
     * Passes the tapped item to the activity's popup menu.
     */
    override fun onSettingClick(view: View, musicItem: MusicItem) {
        mainActivity?.showPopupMenu(view, null, musicItem, false)
    }
}
