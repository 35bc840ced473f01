/*
 * Shows either the list of playlists or the songs of one chosen playlist, switching between the
 * two inside one fragment. The mode lives in PlaylistViewModel: isPlaylistOpen together with a
 * non-blank playlistName means a playlist is open. handleFragmentUpdate routes every refresh
 * request by that state and falls back to reloadPlaylists when no playlist is open. Clicking a
 * playlist sets that state and requests a SCAN, which has the view model load the playlist's
 * songs; updateViewState and setupSongList then bind folderSongs to a SongListAdapter and toggle
 * which sub-layout is visible. onCreateView fills binding and the recycler fields, and onStart
 * sets mainActivity, without which handleFragmentUpdate and setupSongList do nothing.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.pager.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.PlaylistFragmentBinding
import app.ui.listeners.ListDataDispatcher
import app.ui.listeners.FragmentUpdateObserver
import app.listeners.FolderItemListener
import app.listeners.SongItemListener
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.enums.FolderAlbumPlayLIstClickEnum
import com.pelnotra.mp3player.foldermusicplayer.enums.FragmentUpdateEnum
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.songs.TypeAdapterEnum
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import drawer.ViewClickHandler
import model.FolderItem
import playback.PlayRequest
import songs.adapter.SongFilter
import songs.adapter.SongListAdapter

class PlaylistFragment : Fragment(), FolderItemListener, SongItemListener {

    companion object {
        /**
         * Compared against folderSongs.size in onStart, so an open playlist with zero loaded songs
         * triggers a fresh SCAN.
         */
        const val DEFAULT_VALUE = 0
    }


    @JvmField var binding: PlaylistFragmentBinding? = null
    val playlistViewModel: PlaylistViewModel by viewModels()
    /**
     * Set only in onStart, and only when the host is a MainActivity; until then most methods here
     * return early or skip their work.
     */
    @JvmField var mainActivity: MainActivity? = null
    @JvmField var playlistRecycler: RecyclerView? = null
    private var songRecycler: RecyclerView? = null
    var songAdapter: SongListAdapter? = null

    private var TAG: String = PlaylistFragment::class.java.simpleName


    override fun onItemClick(
        view: View,
        fItem: FolderItem,
        faplice: FolderAlbumPlayLIstClickEnum
    ) {
        // An item with a null name is ignored entirely, so it can be neither deleted nor opened.
        fItem.name?.let { name ->

            when (faplice) {

                FolderAlbumPlayLIstClickEnum.DELETE_PLAY_LIST -> {
                    // No dialog appears while the fragment is detached; removal itself happens in
                    // RemovePlaylistListener, and only if the user confirms.
                    activity?.let { activity ->
                        val builder = AppUtils.createAlertDialogBuilder(activity)
                        builder.setTitle(getString(R.string.are_you_sure))
                        // For a playlist named "Road", this is the delete string, a space, the
                        // playlist string and then " (Road)".
                        builder.setMessage(getString(R.string.delete) + " " + getString(R.string.playlist) + " (" + name + ")")
                        builder.setPositiveButton(
                            getString(R.string.delete),
                            RemovePlaylistListener(this@PlaylistFragment, activity, fItem)
                        )
                        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                        builder.show()
                    }
                }

                else -> {
                    // Setting the name and the open flag before the SCAN update matters:
                    // handleFragmentUpdate checks both and would otherwise reload the playlist
                    // list instead of loading this playlist's songs.
                    playlistViewModel.isPlaylistOpen = true
                    playlistViewModel.playlistName = name
                    handleFragmentUpdate(FragmentUpdateEnum.SCAN, null)
                    // The search view is reset so a query typed over the playlist list is not left
                    // standing over the songs.
                    mainActivity?.resetSearchView()
                }

            }

        }
    }


    /**
     * Builds a new adapter each time and reads the grid preference again: true gives a two-column
     * staggered grid, false a plain vertical list. The pool is cleared before the layout manager
     * is replaced.
     */
    fun setupSongList() {
        if (mainActivity != null) {
            val activity = this.activity
            val isGridList: Boolean =
            activity?.let {
                AppPreferences.getBoolean(it, "is_list_as_grid")
            } ?: false
            songAdapter = SongListAdapter()
            // With no item animator, the full-range change notification below redraws rows without
            // change animations.
            songRecycler?.itemAnimator = null
            AppUtils.clearRecyclerViewPool(songRecycler)
            songRecycler?.layoutManager =
                if (isGridList) StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                else LinearLayoutManager(activity)
            songRecycler?.adapter = songAdapter
            songAdapter?.updateSongs(
                activity,
                playlistViewModel.folderSongs,
                this,
                isGridList,
                TypeAdapterEnum.SONG_ADAPTER
            )
            songAdapter?.notifyItemRangeChanged(0, songAdapter!!.itemCount)
            scrollToPlayingSong()
        }
    }

    /**
     * Looks up the song URI of the player service's current item in the adapter. If nothing is
     * playing or the song is not in this playlist, the position is null and the list does not
     * move.
     */
    fun scrollToPlayingSong() {
        val songAdapter1: SongListAdapter = songAdapter ?: return
        val serviceUri: String? = mainActivity?.playerService?.currentItem?.songUri
        val position = songAdapter1.findPositionByPath(serviceUri)
        position?.let { orgPos ->
            AppUtils.logDebug(TAG, "current playing song and title are  matched")
            songRecycler?.scrollToPosition(orgPos)
        }
    }

    /**
     * Clears the open state so later handleFragmentUpdate calls keep routing here. It then shows
     * the playlist list, hides the header and the songs, and asks the view model for the folders.
     */
    fun reloadPlaylists() {
        playlistViewModel.isPlaylistOpen = false
        playlistViewModel.playlistName = null
        binding?.header?.headerLayout?.visibility = View.GONE
        binding?.playlistListBinding?.root?.visibility = View.VISIBLE
        binding?.songListBinding?.root?.visibility = View.GONE
        mainActivity?.let { mainAct -> playlistViewModel.getFolders(mainAct) }
    }

    fun handleFragmentUpdate(
        fragmentUpdateEnum: FragmentUpdateEnum,
        searchText: String?
    ) {

        if (mainActivity == null) return

        // Any request arriving while no playlist is open, SEARCH and SORTING included, just
        // reloads the playlist list.
        if (!(playlistViewModel.isPlaylistOpen && AppUtils.isNotBlankString(playlistViewModel.playlistName))) {
            reloadPlaylists()
            return
        }
        // SCAN, or an empty song list, always refetches whatever the enum is. For example, a
        // SEARCH that arrives before any songs are loaded fetches the songs instead of filtering
        // them.
        if (fragmentUpdateEnum == FragmentUpdateEnum.SCAN || playlistViewModel.folderSongs.isEmpty())
            playlistViewModel.getFolderSongs(mainActivity!!)
        else if (fragmentUpdateEnum == FragmentUpdateEnum.LIST_GRID) updateViewState(true)
        else if (fragmentUpdateEnum == FragmentUpdateEnum.DELETE) playlistViewModel.getFolderSongs(mainActivity!!)
        else if (fragmentUpdateEnum == FragmentUpdateEnum.UPDATE) updateViewState(false)
        else if (fragmentUpdateEnum == FragmentUpdateEnum.UPDATE_WITH_SCROLL) {
            updateViewState(false)
            scrollToPlayingSong()
        } else if (fragmentUpdateEnum == FragmentUpdateEnum.PAGER_SWAP) updateViewState(true)
        else if (fragmentUpdateEnum == FragmentUpdateEnum.SORTING) playlistViewModel.doApplyingSorting(
            mainActivity!!
        )
        else if (fragmentUpdateEnum == FragmentUpdateEnum.SEARCH) searchText?.let { searchValue ->
            songAdapter?.let { songList ->
                SongFilter(songList).filter(searchValue)
            }
        }
        else playlistViewModel.getFolderSongs(mainActivity!!)
        AppUtils.logDebug(TAG, " call => " + fragmentUpdateEnum.name + " ")
    }

    /**
     * true rebuilds the adapter and layout manager, as needed for a list/grid change or a pager
     * swap. false keeps the existing adapter and feeds it the current folderSongs, unless no
     * adapter exists yet. Either way, the song list and the back header are then shown.
     */
    fun updateViewState(isListAsGrid: Boolean) {
        mainActivity?.let { activity ->
            if (isListAsGrid) setupSongList()
            else {
                if (songAdapter == null) {
                    setupSongList()
                } else {
                    // The preference is read again so the rows handed to the adapter match the
                    // layout manager that setupSongList chose.
                    val isListAsGrid = AppPreferences.getBoolean(activity, "is_list_as_grid")
                    songRecycler?.itemAnimator = null
                    songAdapter?.updateSongs(
                        activity,
                        playlistViewModel.folderSongs,
                        this,
                        isListAsGrid,
                        TypeAdapterEnum.SONG_ADAPTER
                    )
                    songAdapter?.notifyItemRangeChanged(0, songAdapter!!.itemCount)
                }
            }
        }

        // The playlist list and the empty layout are hidden here unconditionally, even when
        // folderSongs is empty.
        binding?.listContainer?.visibility = View.VISIBLE
        binding?.playlistListBinding?.root?.visibility = View.GONE
        binding?.songListBinding?.root?.visibility = View.VISIBLE

        binding?.emptyLayout?.visibility = View.GONE

        // The header acts as the way back; its click handler is set in onCreateView.
        binding?.header?.headerLayout?.visibility = View.VISIBLE
        binding?.header?.titleText?.setText(
            mainActivity?.getString(R.string.go_back_on_playlist)
        )

    }

    /**
     * Both the grid item root and the list item root start playback with the same request. A click
     * on any other view id only resets the search view.
     */
    override fun onSongClick(view: View, pos: Int, songList: ArrayList<MusicItem>) {
        mainActivity?.let { activity ->
            activity.resetSearchView()

            when (view.id) {
                R.id.sigr_main_lay -> {
                    activity.playVideo(PlayRequest(pos,  songList))
                }

                R.id.silr_main_lay -> {
                    AppUtils.logDebug(
                        TAG,
                        "position is " + pos + " and size is " + songList.size
                    )
                    activity.playVideo(PlayRequest(pos, songList))
                }
            }
        }
    }

    // A song of a playlist gets the popup in playlist mode, which offers removal from it.
    override fun onSettingClick(view: View, musicItem: MusicItem) {
        mainActivity?.showPopupMenu(view, null, musicItem, true)
    }

    /**
     * The view model can outlive the view, so data is fetched only when missing: songs when a
     * playlist is open but none are loaded, playlists when none is open and the cached list is
     * empty.
     */
    override fun onStart() {
        super.onStart()
        if (activity != null && activity is MainActivity) {
            mainActivity = activity as MainActivity?

            if (playlistViewModel.isPlaylistOpen && AppUtils.isNotBlankString(playlistViewModel.playlistName)) {
                val size = playlistViewModel.folderSongs.size
                if (size == DEFAULT_VALUE)
                    handleFragmentUpdate(FragmentUpdateEnum.SCAN, null)
            } else if (playlistViewModel.playlists.isEmpty())
                reloadPlaylists()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to the view lifecycle, so each new view registers them once and
        // they stop when the view is destroyed.
        playlistViewModel.playlistsData.observe(viewLifecycleOwner, FragmentUpdateObserver(6, this))

        playlistViewModel.folderSongsData.observe(viewLifecycleOwner, ListDataDispatcher(3, this))

        // A playlist made or emptied elsewhere (the add-to-playlist dialog) refreshes the list of
        // playlists while it is shown.
        AppDatabase.getDataBase(requireActivity().application)!!.musicDao().getPlaylistNameList()
            .observe(viewLifecycleOwner) { names ->
                if (!playlistViewModel.isShowingSongs) {
                    // Updating the cached list as well keeps onStart's isEmpty check in step with
                    // the database.
                    playlistViewModel.playlists = ArrayList(names)
                    playlistViewModel.playlistsData.value = playlistViewModel.playlists
                }
            }
    }


    /**
     * Caches both recycler views from the binding for the other methods to use. Header clicks go
     * to a ViewClickHandler built with this fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PlaylistFragmentBinding.inflate(inflater, container, false)
        playlistRecycler = binding?.playlistListBinding?.recyclerView
        songRecycler = binding?.songListBinding?.recyclerView
        binding?.header?.headerLayout?.setOnClickListener(ViewClickHandler(4, this))
        return binding?.root
    }


}
