/*
 * Shows the songs held by FavoriteViewModel as a vertical list or a two-column staggered grid, and
 * hands row taps and menu taps to MainActivity. The MainActivity reference is set only in
 * onResume, and handleUpdate, updateList and setupList return early until then, so nothing is
 * loaded before the fragment first resumes inside MainActivity. handleUpdate turns each
 * FragmentUpdateEnum value into one of four actions: rebuild the adapter, refresh it in place,
 * filter it, or reload through the ViewModel. onViewCreated registers two observers tied to the
 * view's lifecycle, one on the ViewModel's song LiveData and one on the DAO's favourites query.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.pager.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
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

import app.ui.listeners.LiveDataDispatcher

import app.listeners.SongItemListener

import app.databinding.ComponentBaseBinding

import playback.PlayRequest

class FavoriteFragment : Fragment(), SongItemListener {

    /**
     * Stays null until setupList runs, and updateList treats null as needing a full setup.
     */
    var songAdapter: SongListAdapter? = null
    val viewModel: FavoriteViewModel by viewModels() // Use viewModels() delegate
    /**
     * Set in onCreateView from the binding; if inflation yields no binding it stays null and every
     * safe call on it is skipped.
     */
    private var recyclerView: RecyclerView? = null
    private val TAG = FavoriteFragment::class.java.simpleName

    private var mainActivity: MainActivity? = null

    /**
     * Builds a new adapter on every call, so anything the previous adapter held, such as an
     * applied filter, is dropped.
     */
    private fun setupList() {
        if (mainActivity == null) return
        // Falls back to false when the fragment has no activity, which gives the linear layout.
        val isListAsGrid = activity?.let { AppPreferences.getBoolean(it, "is_list_as_grid") } ?: false
        songAdapter = SongListAdapter()
        // With no item animator, the range-changed notifications below redraw rows without change
        // animations.
        recyclerView?.itemAnimator = null

        AppUtils.clearRecyclerViewPool(recyclerView)
        recyclerView?.layoutManager = if (isListAsGrid) {
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        } else {
            LinearLayoutManager(activity)
        }

        recyclerView?.adapter = songAdapter
        songAdapter?.updateSongs(activity, viewModel.songs, this, isListAsGrid, TypeAdapterEnum.SONG_ADAPTER)
        // The !! holds because songAdapter was assigned a few lines above; with 5 songs this
        // refreshes rows 0 to 4.
        songAdapter?.notifyItemRangeChanged(0, songAdapter?.itemCount!!)
        scrollToPlayingSong()
    }


    private fun scrollToPlayingSong() {
        // A null position, meaning nothing is playing or the playing path is not in this list,
        // leaves the scroll where it is.
        val position = songAdapter?.findPositionByPath(mainActivity?.playerService?.currentItem?.songUri)
        if (position != null) {
            AppUtils.logDebug(TAG, "current playing song and title are  matched")
            recyclerView?.scrollToPosition(position)
        }

    }


    fun handleUpdate(fue: FragmentUpdateEnum, query: String?) {
        if (mainActivity == null) return
        // SCAN, or an empty song list, always goes to the plain reload below. For example, SEARCH
        // while the list is empty reloads and ignores the query.
        if (fue != FragmentUpdateEnum.SCAN && viewModel.songs.size != 0) {
            when (fue) {
                FragmentUpdateEnum.LIST_GRID -> {
                    // Passing true rebuilds the adapter and the layout manager, so the grid
                    // preference is applied again.
                    updateList(true)
                }
                FragmentUpdateEnum.DELETE -> {
                    viewModel.getAllSongs(mainActivity!!)
                }
                FragmentUpdateEnum.UPDATE -> {
                    updateList(false)
                }
                FragmentUpdateEnum.SEARCH -> {
                    // A null query or a missing adapter makes the search do nothing.
                    query?.let {
                        songAdapter?.let {
                            SongFilter(it).filter(query)
                        }

                    }
                }
                FragmentUpdateEnum.UPDATE_WITH_SCROLL -> {
                    updateList(false)
                    scrollToPlayingSong()
                }
                FragmentUpdateEnum.PAGER_SWAP -> {
                    viewModel.getAllSongs(mainActivity!!)

                }
                FragmentUpdateEnum.SORTING -> {
                    viewModel.doApplyingSorting(mainActivity!!)
                }
                else -> {
                    viewModel.getAllSongs(mainActivity!!)
                }
            }
        } else {
            viewModel.getAllSongs(
                mainActivity!!
            )
        }
        // Logs on every branch, but not after the early return when mainActivity is null.
        AppUtils.logDebug(
            TAG,
            " call => " + fue.name + " "
        )
    }

    /**
     * True always rebuilds. False refreshes the existing adapter in place and keeps the current
     * layout manager. False with no adapter yet falls back to a full setup.
     */
    fun updateList(isGrid: Boolean) {

        if (mainActivity == null) return
        if (isGrid) {
            setupList()
        } else if (songAdapter != null) {
            val context = mainActivity

            // Reads the grid flag from the app's settings store, as setupList does.
            val isListAsGrid = context?.let { AppPreferences.getBoolean(it, "is_list_as_grid") } ?: false
            recyclerView?.itemAnimator = null
            context?.let { act ->
                songAdapter?.updateSongs(act, viewModel.songs, this, isListAsGrid, TypeAdapterEnum.SONG_ADAPTER)
                songAdapter?.notifyItemRangeChanged(0, songAdapter?.itemCount!!)
            }
        } else {
            setupList()
        }
    }

    override fun onSongClick(view: View, position: Int, items: ArrayList<MusicItem>) {
        if (mainActivity == null) return
        mainActivity?.resetSearchView()
        // The search view is reset for any tapped view; ids other than the two row layouts start
        // nothing.
        when (view.id) {
            // The silr id comes from the list row layout and the sigr id from the grid row
            // layout; both do the same thing.
            R.id.silr_main_lay -> {
                AppUtils.logDebug(TAG,
                    "position is " + position + " and size is " + items.size
                )
                // The position indexes into items, so playback starts at that row within the list
                // passed in.
                mainActivity?.playVideo(PlayRequest(position, items))
            }
            R.id.sigr_main_lay -> {
                mainActivity?.playVideo(PlayRequest(position, items))
            }
        }
    }

    override fun onSettingClick(view: View, musicItem: MusicItem) {
        mainActivity?.showPopupMenu(view, null, musicItem, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observe the songs from the ViewModel, once per view
        viewModel.songsLiveData?.observe(
            viewLifecycleOwner, /* Lifecycle owner */
            LiveDataDispatcher(6, this)
        )

        // Bound to the view's lifecycle and registered once, so the list follows changes to the
        // favourites while its view exists.
        viewModel.getDao(requireActivity().application).musicDao().getFavoriteSongs().observe(viewLifecycleOwner, Observer {
            // Runs on each emission of the favourites query while the view exists.
            viewModel.setFavoriteSongsFlags(requireActivity(), it)
        })
    }

    override fun onResume() {
        super.onResume()

        // Get MainActivity instance
        val activity = activity
        if (activity != null && activity is MainActivity) {
            // Reassigned on every resume. Before the first resume the fragment ignores updates.
            mainActivity = activity
            // No songs loaded yet, trigger a scan
            if (viewModel.songs.size == 0) {
                handleUpdate(FragmentUpdateEnum.SCAN,null)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The favorite_fragment layout is bound as ComponentBaseBinding, and the RecyclerView
        // comes from its nested contentBinding.
        val b: ComponentBaseBinding? = DataBindingUtil.inflate(inflater, R.layout.favorite_fragment, container, false)
        recyclerView = b?.contentBinding?.recyclerView
        return b?.root
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
