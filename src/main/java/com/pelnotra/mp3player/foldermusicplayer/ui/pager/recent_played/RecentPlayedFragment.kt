/*
 * Shows the recently played songs as a list or a two-column grid, and starts playback or a popup
 * menu from taps on rows. onCreateView binds the RecyclerView and drops any old adapter, and
 * onStart records the host MainActivity and asks for a load when the view model holds no songs.
 * handleUpdate turns host events into either a database reload through the view model or an
 * in-place refresh, rebuild, scroll or filter. Each reload's result reaches the observer set in
 * onViewCreated, which calls refreshList; that builds the adapter on the first pass and updates
 * rows afterwards. Until onStart has set mainActivity, updates, refreshes and clicks do nothing.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.pager.recent_played

import songs.adapter.SongFilter
import songs.adapter.SongListAdapter
import android.annotation.SuppressLint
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
import app.databinding.RecycleScreenBase
import app.listeners.SongItemListener
import playback.PlayRequest

class RecentPlayedFragment : Fragment(), SongItemListener {
    /**
     * Null means the list has to be built from scratch; refreshList checks this to choose between
     * updating rows and a full setup.
     */
    var songAdapter: SongListAdapter? = null

    private var recyclerView: RecyclerView? = null

    private var mainActivity: MainActivity? = null

    private val viewModel: RecentPlayedViewModel by viewModels()

    private var TAG = RecentPlayedFragment::class.java.simpleName

    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        if (mainActivity != null) {

            val isListAsGrid = activity?.let {
                AppPreferences.getBoolean(it, "is_list_as_grid")
            } ?: false

            songAdapter = SongListAdapter()
            // With no animator, the range-changed notice below redraws rows without change
            // animations.
            recyclerView?.itemAnimator = null
            recyclerView.let { AppUtils.clearRecyclerViewPool(it) }

             recyclerView?.layoutManager = if (isListAsGrid) {
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            } else {
                LinearLayoutManager(context)
            }

            recyclerView?.adapter = songAdapter

            songAdapter?.updateSongs(activity, viewModel.songList, this, isListAsGrid,TypeAdapterEnum.SONG_ADAPTER)
            // itemCount cannot be null here because the adapter was just assigned.
            songAdapter?.notifyItemRangeChanged(0, songAdapter?.itemCount!!)
         scrollToPlayingSong()


        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * If any step of the chain or the lookup yields null, the list keeps its scroll position.
     */
    private fun scrollToPlayingSong() {
        songAdapter?.findPositionByPath(mainActivity?.playerService?.currentItem?.songUri)?.let {
            AppUtils.logDebug(TAG, "current playing song and title are  matched")
            recyclerView?.scrollToPosition(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new result from the database refreshes the rows in place; the first one builds the
        // list, because the adapter is still null. Registered once per view.
        viewModel.songs.observe(viewLifecycleOwner) {
            refreshList(false)
        }
    }

    override fun onStart() {
        super.onStart()

        activity?.let {
            if (it is MainActivity) {
                mainActivity = it
                // songList lives in the view model, so a restarted fragment that already has songs
                // skips the reload.
                if (viewModel.songList.isEmpty()){
                    handleUpdate(FragmentUpdateEnum.SCAN, null)
                }
            }
        }
    }

    /**
     * For example, LIST_GRID with five songs loaded only rebuilds the layout, while LIST_GRID with
     * none loaded goes to the database instead.
     */
    fun handleUpdate(update: FragmentUpdateEnum, query: String?) {

        mainActivity?.let {

            // a scan or an empty list always reloads from the database
            if (update != FragmentUpdateEnum.SCAN && viewModel.songList.size != 0) {
                when (update) {
                    FragmentUpdateEnum.LIST_GRID -> refreshList(true)
                    FragmentUpdateEnum.DELETE -> {
                        it.let { it1 -> viewModel.getAllSongs(it1)}
                    }
                    FragmentUpdateEnum.UPDATE -> {
                        refreshList(false)
                    }
                    FragmentUpdateEnum.UPDATE_WITH_SCROLL -> {
                        refreshList(false)
                        scrollToPlayingSong()
                    }
                    FragmentUpdateEnum.PAGER_SWAP -> {

                        it.let { it1 -> viewModel.getAllSongs(it1)}
                    }
                    FragmentUpdateEnum.SORTING -> {
                        // sorting needs no reload here
                    }
                    FragmentUpdateEnum.SEARCH -> {
                        // A null query leaves the rows as they are; otherwise a SongFilter over
                        // the current adapter is run with it.
                        if (query != null) {
                            songAdapter?.let { adapter -> SongFilter(adapter).filter(query) }
                        }
                    }
                    else -> {
                        it.let { it1 -> viewModel.getAllSongs(it1)}
                    }

                }
            } else {
                it.let { it1 -> viewModel.getAllSongs(it1) }
            }
            val upd = " call => ${update.name} "
            AppUtils.logDebug(TAG, upd)
        }
    }

    /**
     * Passing true always rebuilds; passing false updates rows in the existing adapter and falls
     * back to a full build when none exists, and only the build path scrolls to the playing song.
     */
    fun refreshList(forceSetup: Boolean) {
        mainActivity?.let {

            if (forceSetup) setupRecyclerView() else {
                if (songAdapter != null) {
                    // The grid flag comes from the app's settings store, as in setupRecyclerView.
                    val isListAsGrid = AppPreferences.getBoolean(it, "is_list_as_grid")
                    recyclerView?.itemAnimator = null
                    songAdapter?.updateSongs(it, viewModel.songList, this, isListAsGrid,TypeAdapterEnum.SONG_ADAPTER)
                    songAdapter?.notifyItemRangeChanged(0, songAdapter?.itemCount!!)
                } else {
                    setupRecyclerView()
                }

            }
        }

    }

    /**
     * The search view is reset for every tap; both row layouts start playback at the tapped
     * position in the given list, and taps on other views do nothing more.
     */
    override fun onSongClick(view: View, position: Int, songList: ArrayList<MusicItem>) {
        mainActivity?.let {
            it.resetSearchView()
            when (view.id) {
                R.id.silr_main_lay -> {
                    val logMessage = "position is $position and size is ${songList.size}"
                    AppUtils.logDebug(TAG, logMessage)
                    it.playVideo(PlayRequest(position,songList))
                }

                R.id.sigr_main_lay -> {
                    it.playVideo(PlayRequest(position,songList))
                }

            }

        }
    }

    override fun onSettingClick(view: View, musicItem: MusicItem) {
        mainActivity?.showPopupMenu(view, null, musicItem, false)
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding: RecycleScreenBase? = DataBindingUtil.inflate(
            inflater, R.layout.recent_played_fragment,
            container,
            false
        )
        // If inflation yields no binding, recyclerView stays null and a null view is returned.
        recyclerView = binding?.recycleBinding?.recyclerView
        // A rebuilt view has a new list, so the adapter of the old one is dropped.
        songAdapter = null
        return binding?.root
    }


}
