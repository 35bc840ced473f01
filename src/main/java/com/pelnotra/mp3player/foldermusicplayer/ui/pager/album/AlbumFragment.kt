/*
 * Shows either a list of albums or the songs of one chosen album in the same screen, switching
 * between two recycler views and a back header. Clicking an album stores its id in the view model
 * and triggers a scan; the view model's live data then feeds the lists through the observers set
 * up in onViewCreated. handleUpdate is the single entry point for refresh requests and picks
 * between reloading, re-binding or rebuilding the song adapter. Every action runs only once
 * onResume has stored the host MainActivity in mainActivity, so calls made before that do nothing.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.pager.album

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
import com.pelnotra.mp3player.foldermusicplayer.enums.FolderAlbumPlayLIstClickEnum
import com.pelnotra.mp3player.foldermusicplayer.enums.FragmentUpdateEnum
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.songs.TypeAdapterEnum
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import songs.adapter.SongFilter
import songs.adapter.SongListAdapter
import model.FolderItem
import app.listeners.FolderItemListener
import app.listeners.SongItemListener
import playback.PlayRequest
import app.callbacks.ActivityCallbacks
import app.databinding.GoBackRecyclerBindingBase
import app.ui.listeners.ListDataDispatcher

class AlbumFragment : Fragment(), FolderItemListener, SongItemListener {
    private val albumViewModel: AlbumViewModel by viewModels()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set in onResume; every method below skips its work while it is still null.
     */
    @JvmField var mainActivity: MainActivity? = null
    private val tag = AlbumFragment::class.java.simpleName
    @JvmField var binding: GoBackRecyclerBindingBase? = null
    @JvmField var headerRecycler: RecyclerView? = null
    /**
     * Song-list recycler taken from the second included layout in onCreateView; headerRecycler
     * holds the first one.
     */
    private var listRecycler: RecyclerView? = null
    /**
     * Created afresh by each initAdapter call, so a layout change always comes with a new adapter
     * instance.
     */
    var adapter: SongListAdapter? = null

    /**
     * Opening an album stores its album id and marks the fragment as loading, which switches
     * handleUpdate from the album list to that album's songs.
     */
    override fun onItemClick(view: View, fItem: FolderItem, faplice: FolderAlbumPlayLIstClickEnum) {

        val id = fItem.albumId

        // An album item with no id is ignored and the album list stays shown.
        if (id != null) {
            getViewModel().isLoading = true
            getViewModel().albumId = id
            handleUpdate(FragmentUpdateEnum.SCAN)
            mainActivity?.resetSearchView()
        }
    }

    /**
     * Builds a new song adapter and layout manager from the grid preference: true gives a
     * three-column vertical staggered grid, false or no attached activity gives a plain vertical
     * list. It then binds the view model's songs and scrolls to the playing song.
     */
    private fun initAdapter() {
        mainActivity?.let {
            val isGrid = activity?.let { fragmentActivity ->
                AppPreferences.getBoolean(fragmentActivity, "is_list_as_grid")
            } ?: false
            adapter = SongListAdapter()
            listRecycler?.itemAnimator = null
            listRecycler = listRecycler.apply {
                AppUtils.clearRecyclerViewPool(this)

            }

            listRecycler?.layoutManager = if (isGrid) StaggeredGridLayoutManager(
                3,
                StaggeredGridLayoutManager.VERTICAL
            ) else LinearLayoutManager(it)

            listRecycler?.adapter = adapter
            adapter?.updateSongs(
                activity,
                getViewModel().songs,
                this,
                isGrid,
                TypeAdapterEnum.SONG_ADAPTER
            )
            // Marks every bound row as changed, e.g. 0 to 12 for twelve songs, so visible rows
            // rebind right away.
            adapter?.let { songAdapter ->
                songAdapter.notifyItemRangeChanged(0, songAdapter.itemCount)
            }
            highlightPlayingSong()
        }
    }

    private fun highlightPlayingSong() {
        adapter?.findPositionByPath(mainActivity?.playerService?.currentItem?.songUri)?.let { mainPosition ->
            AppUtils.logDebug(tag, "current playing song and title are  matched")
            // The list scrolls to the song whose URI matches the player's current item; nothing
            // happens when no song matches or nothing is playing.
            listRecycler?.scrollToPosition(mainPosition)
        }
    }

    /**
     * Returns to the album list: the album id is cleared, the back header is hidden and albums are
     * requested again, arriving through albumsLiveData.
     */
    fun loadFolders() {
        getViewModel().isLoading = false
        getViewModel().albumId = null
        binding?.includeBackHeader?.headerLayout?.visibility = View.GONE
        mainActivity?.let {
            getViewModel().getFolders(it)
        }
    }

    /**
     * The query is only read for SEARCH; the log line at the end is skipped when the album list is
     * reloaded instead.
     */
    fun handleUpdate(eue: FragmentUpdateEnum, query: String? = null) {
        mainActivity?.let { activity ->
            if (!getViewModel().isShowingSongs) {
                loadFolders()
                return
            }
            // A scan or an empty song list always reloads the album's songs
            if (eue == FragmentUpdateEnum.SCAN || getViewModel().songs.isEmpty()) {
                getViewModel().loadFolderSongs(activity)
            } else when (eue) {
                FragmentUpdateEnum.LIST_GRID -> {
                    refreshView(true)
                }

                FragmentUpdateEnum.DELETE -> {
                    getViewModel().loadFolderSongs(activity)
                }

                FragmentUpdateEnum.UPDATE -> {
                    refreshView(false)
                }

                FragmentUpdateEnum.UPDATE_WITH_SCROLL -> {
                    refreshView(false)
                    highlightPlayingSong()
                }

                FragmentUpdateEnum.PAGER_SWAP -> {
                    refreshView(true)
                }

                FragmentUpdateEnum.SORTING -> {
                    getViewModel().doApplyingSorting(activity)
                }

                FragmentUpdateEnum.SEARCH -> {
                    // A null query leaves the list as it is.
                    query?.let { actualQuery ->
                        adapter?.let {
                            SongFilter(it).filter(actualQuery)
                        }
                    }
                }

                else -> {
                    getViewModel().loadFolderSongs(activity)
                }
            }
            AppUtils.logDebug(tag, "$tag call => ${eue.name} ")
        }
    }

    /**
     * With update true the adapter and layout manager are rebuilt; with false an existing adapter
     * only receives the current songs again, and a missing adapter is built from scratch.
     */
    fun refreshView(update: Boolean = false) {
        mainActivity?.let {
            if (update) {
                initAdapter()
            } else if (adapter != null) {
                // Read again on each call, so a rebind uses the current preference value.
                val isGrid = AppPreferences.getBoolean(it, "is_list_as_grid")
                listRecycler?.itemAnimator = null
                adapter?.updateSongs(
                    it,
                    getViewModel().songs,
                    this,
                    isGrid,
                    TypeAdapterEnum.SONG_ADAPTER
                )

                adapter?.let { songAdapter ->
                    songAdapter.notifyItemRangeChanged(0, songAdapter.itemCount)
                }
            } else {
                initAdapter()
            }
        }

        // These visibility changes run even while mainActivity is null: the song list is shown,
        // the album list hidden and the back header titled.
        binding?.recycleviewTwo?.visibility = View.VISIBLE
        binding?.recycleview?.visibility = View.GONE
        binding?.includeBackHeader?.headerLayout?.visibility = View.VISIBLE
        binding?.includeBackHeader?.titleText?.text =
            mainActivity?.getString(R.string.go_back_on_album_list)
    }

    /**
     * Both item layouts start playback at the clicked position within the passed list; clicks on
     * any other view only reset the search view.
     */
    override fun onSongClick(view: View, position: Int, songs: ArrayList<MusicItem>) {
        mainActivity?.apply {
            resetSearchView()
            when (view.id) {
                R.id.sigr_main_lay -> {
                    playVideo(PlayRequest(position, songs))
                }

                R.id.silr_main_lay -> {
                    AppUtils.logDebug(tag, "position is $position and size is ${songs.size}")
                    playVideo(PlayRequest(position, songs))
                }
            }
        }
    }

    override fun onSettingClick(view: View, musicItem: MusicItem) {
        // Opens the item's options menu anchored on the clicked view.
        mainActivity?.showPopupMenu(view, null, musicItem, false)
    }

    /**
     * Data is loaded only when the list for the current mode is empty, so coming back to the
     * fragment keeps what was already shown.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.apply {
            mainActivity = this
            if (!getViewModel().isShowingSongs) {
                if (getViewModel().albums.isEmpty()) {
                    loadFolders()
                }
            } else {
                if (getViewModel().songs.isEmpty()) {
                    // SCAN forces a reload of the chosen album's songs in handleUpdate.
                    handleUpdate(FragmentUpdateEnum.SCAN)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered once per view; bound to viewLifecycleOwner, they are removed
        // when the view is destroyed. Albums fill the album list, songs the song list.
        getViewModel().albumsLiveData.observe(viewLifecycleOwner, ListDataDispatcher(1, this))
        getViewModel().songsLiveData.observe(viewLifecycleOwner, ActivityCallbacks(6, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it to the container; the fragment manager adds
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.album_fragment, container, false)
        headerRecycler = binding?.recycleInclude?.recyclerView
        listRecycler = binding?.recycleIncludeTwo?.recyclerView

        // Tapping the back header leaves the song list and goes back to the albums.
        binding?.includeBackHeader?.headerLayout?.setOnClickListener {
            loadFolders()
        }
        return binding?.root
    }

    /**
     * Gives other classes access to the fragment-scoped view model, which survives view recreation
     * within the fragment's lifetime.
     */
    fun getViewModel() = albumViewModel
}
