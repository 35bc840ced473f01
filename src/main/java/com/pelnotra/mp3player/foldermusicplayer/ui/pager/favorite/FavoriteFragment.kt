package com.pelnotra.mp3player.foldermusicplayer.ui.pager.favorite

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.n
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.enums.FragmentUpdateEnum
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.songs.TypeAdapterEnum
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.view_model.ShareViewModel

import songs.adapter.SongFilter
import songs.adapter.SongListAdapter

import app.ui.listeners.LiveDataDispatcher

import listener.SongItemListener

import app.databinding.ComponentBaseBinding

import playback.PlayRequest

class FavoriteFragment : Fragment(), SongItemListener {

    private var songAdapter: SongListAdapter? = null
    private val viewModel: FavoriteViewModel by viewModels() // Use viewModels() delegate
    private val shareViewModel: ShareViewModel by activityViewModels() // Get shared ViewModel
    private var recyclerView: RecyclerView? = null
    private val TAG = FavoriteFragment::class.java.simpleName

    private var mainActivity: MainActivity? = null

    private fun setupList() {
        if (mainActivity == null) return
        // Falls back to a linear list when the fragment is detached, since the grid flag can't be
        // read without an activity.
        val isListAsGrid = activity?.let { n.A(it).getBoolean("is_list_as_grid", false) } ?: false
        songAdapter = SongListAdapter()
        // The adapter is rebuilt on every layout switch, so item animations are turned off and the
        // view pool is cleared; recycled holders from the other layout type would not fit the new
        // one.
        recyclerView?.itemAnimator = null

        AppUtils.clearRecyclerViewPool(recyclerView)
        recyclerView?.layoutManager = if (isListAsGrid) {
            // Grid mode uses two staggered columns.
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        } else {
            LinearLayoutManager(activity)
        }

        recyclerView?.adapter = songAdapter
        songAdapter?.updateSongs(activity, viewModel.songs, this, isListAsGrid, TypeAdapterEnum.SONG_ADAPTER)
        // Selecting the position equal to itemCount points past the last row, so no row shows as
        // selected after a rebuild.
        songAdapter?.setSelectedPosition(songAdapter?.itemCount!!)
        scrollToPlayingSong()
    }


    private fun scrollToPlayingSong() {
        // Leaves the list where it is when nothing is playing or the current song's uri isn't in
        // this list.
        val position = songAdapter?.findPositionByUri(mainActivity?.playerService?.currentItem?.songUri)
        if (position != null) {
            AppUtils.log(TAG, "current playing song and title are  matched")
            recyclerView?.a0(position)
        }

    }


    private fun handleUpdate(fue: FragmentUpdateEnum, query: String?) {
        if (mainActivity == null) return
        // SCAN, and any update while the song list is still empty, skips the switch and reloads
        // everything through getAllSongs; the other cases assume songs are already loaded.
        if (fue != FragmentUpdateEnum.SCAN && viewModel.songs.size != 0) {
            when (fue) {
                FragmentUpdateEnum.LIST_GRID -> {
                    // A list/grid switch needs a new layout manager and adapter, so it goes
                    // through setupList instead of refreshing the existing adapter.
                    updateList(true)
                }
                FragmentUpdateEnum.DELETE -> {
                    viewModel.getAllSongs(mainActivity!!)
                }
                FragmentUpdateEnum.UPDATE -> {
                    updateList(false)
                }
                FragmentUpdateEnum.SEARCH -> {
                    // A null query leaves the current list as it is.
                    query?.let {
                        songAdapter?.let {
                            SongFilter(it).filter(query)
                        }

                    }
                }
                FragmentUpdateEnum.UPDATE_WITH_SCROLL -> {
                    // The refresh runs first so the position found for the playing song comes from
                    // the new data.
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
        AppUtils.log(
            TAG,
            " call => " + fue.name + " "
        )
    }

    /**
     * With isGrid false the existing adapter is refilled in place; a full setupList only happens
     * on a layout change or when no adapter exists yet.
     */
    private fun updateList(isGrid: Boolean) {

        if (mainActivity == null) return
        if (isGrid) {
            setupList()
        } else if (songAdapter != null) {
            val context = mainActivity

            // Reads the grid flag from the app-name preferences file rather than the store
            // setupList reads, so both must hold the same "is_list_as_grid" value.
            val sp = context?.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)
            val isListAsGrid = sp?.getBoolean("is_list_as_grid", false) ?: false
            recyclerView?.itemAnimator = null
            context?.let { act ->
                songAdapter?.updateSongs(act, viewModel.songs, this, isListAsGrid, TypeAdapterEnum.SONG_ADAPTER)
                songAdapter?.setSelectedPosition(songAdapter?.itemCount!!)
            }
        } else {
            setupList()
        }
    }

    override fun onItemClick(view: View, position: Int, items: ArrayList<MusicItem>) {
        // Clicks that arrive after the fragment lost its MainActivity are dropped.
        if (mainActivity == null) return
        mainActivity?.resetSearchView()
        when (view.id) {
            // The silr ids come from the list row layout and the sigr ids from the grid row
            // layout; both pairs do the same thing.
            R.id.silr_setting_img -> {
                mainActivity?.showPopupMenu(view, position, items[position], false)
            }

            R.id.silr_main_lay -> {
                AppUtils.log(TAG,
                    "position is " + position + " and size is " + items.size
                )
                mainActivity?.startPlayerWithQueue(PlayRequest(position, items))
            }
            R.id.sigr_setting_img -> {
                mainActivity?.showPopupMenu(view, position, items[position], false)
            }
            R.id.sigr_main_lay -> {
                mainActivity?.startPlayerWithQueue(PlayRequest(position, items))
            }
        }
    }

    override fun Y() {
        super.Y()

        // Observe the songs from the ViewModel
        viewModel.songsLiveData?.observe(
            viewLifecycleOwner, /* Lifecycle owner */
            LiveDataDispatcher(6, this)
        )

        // Get MainActivity instance
        val activity = activity
        // Every handleUpdate call needs mainActivity, so it is set before the first scan is
        // requested.
        if (activity != null && activity is MainActivity) {
            mainActivity = activity
            // No songs loaded yet, trigger a scan
            if (viewModel.songs.size == 0) {
                handleUpdate(FragmentUpdateEnum.SCAN,null)
            }
        }
        val dataBase = viewModel.getDao(requireActivity().application)

        // Bound to the activity's lifecycle, not the view's, so favorite flags keep updating while
        // the fragment's view is gone; this throws if the host is not MainActivity.
        dataBase.musicDao().getFavoriteSongs()?.observe(mainActivity!!, Observer {
            viewModel.setFavoriteSongsFlags(it)

        })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b: ComponentBaseBinding? = DataBindingUtil.inflate(inflater, R.layout.favorite_fragment, container, false)
        recyclerView = b?.contentBinding?.recyclerView
        return b?.root
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
