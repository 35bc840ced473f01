package com.pelnotra.mp3player.foldermusicplayer.ui.pager.playlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.n
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.PlaylistFragmentBinding
import app.ui.listeners.ListDataDispatcher
import app.ui.listeners.ObserverDispatcher
import callbacks.FolderItemListener
import callbacks.SongItemListener
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.enums.FolderAlbumPlayLIstClickEnum
import com.pelnotra.mp3player.foldermusicplayer.enums.FragmentUpdateEnum
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.songs.TypeAdapterEnum
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.view_model.ShareViewModel
import drawer.ClickDispatcher
import helpers.DismissClickListener
import helpers.PlaylistNamesObserver
import models.FolderItem
import playback.PlayRequest
import songs.adapter.SongFilter
import songs.adapter.SongListAdapter

class PlaylistFragment : Fragment(), FolderItemListener, SongItemListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }


    private var binding: PlaylistFragmentBinding? = null
    private val playlistViewModel: PlaylistViewModel by viewModels()
    private val shareViewModel: ShareViewModel by activityViewModels()
    private var mainActivity: MainActivity? = null
    private var playlistRecycler: RecyclerView? = null
    private var songRecycler: RecyclerView? = null
    private var songAdapter: SongListAdapter? = null

    private var TAG: String = PlaylistFragment::class.java.simpleName


    override fun onPlaylistOptionClick(
        view: View,
        fItem: FolderItem,
        faplice: FolderAlbumPlayLIstClickEnum
    ) {
        fItem.name?.let { name ->

            when (faplice) {

                FolderAlbumPlayLIstClickEnum.DELETE_PLAYLIST -> {
                    activity?.let { activity ->
                        val builder = AppUtils.createAlertDialogBuilder(activity)
                        builder.setTitle(getString(R.string.are_you_sure))
                        builder.setMessage(getString(R.string.delete) + " " + getString(R.string.playlist) + " (" + name + ")")
                        builder.a(
                            getString(R.string.delete),
                            RemovePlaylistListener(this@PlaylistFragment, activity, fItem)
                        )
                        builder.setNegativeButton(getString(R.string.cancel), DismissClickListener())
                        builder.b()
                    }
                }

                else -> {
                    // Setting the name and the pending flag before the SCAN update matters:
                    // handleFragmentUpdate checks both and would otherwise reload the playlist
                    // list instead of loading this playlist's songs.
                    playlistViewModel.sortingPending = true
                    playlistViewModel.playlistName = name
                    handleFragmentUpdate(FragmentUpdateEnum.SCAN, null)
                    mainActivity?.resetSearchView()
                }

            }

        }
    }


    fun setupSongList() {
        if (mainActivity != null) {
            val activity = this.activity
            val isGridList: Boolean =
            activity?.let {
                n.A(it).getBoolean("is_list_as_grid", false)
            } ?: false
            songAdapter = SongListAdapter()
            // Animations are turned off and the view pool cleared because the layout manager may
            // change between grid and list, and recycled views from the other layout would not
            // fit.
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
            // The whole range is refreshed after replacing the data, so every row is redrawn with
            // the new songs and layout flag.
            songAdapter?.refreshItems(songAdapter!!.songsCount()!!)
            scrollToPlayingSong()
        }
    }

    fun scrollToPlayingSong() {
        // Without an adapter there are no rows to scroll to; when the playing song's URI is not in
        // the list, the position is null and nothing scrolls.
        val songAdapter1: SongListAdapter = songAdapter ?: return
        val serviceUri: String? = mainActivity?.playerService?.currentItem?.songUri
        val position = songAdapter1.findPositionByUri(serviceUri)
        position?.let { orgPos ->
            AppUtils.logDebug(TAG, "current playing song and title are  matched")
            songRecycler?.a0(orgPos)
        }
    }

    fun reloadPlaylists() {
        // Clearing both fields returns the fragment to playlist-list mode, so later updates and
        // onStart no longer treat a playlist as open.
        playlistViewModel.sortingPending = false
        playlistViewModel.playlistName = null
        binding?.header?.headerLayout?.visibility = View.GONE
        mainActivity?.let { mainAct -> playlistViewModel.getFolders(mainAct) }
    }

    fun handleFragmentUpdate(
        fragmentUpdateEnum: FragmentUpdateEnum,
        searchText: String?
    ) {

        if (mainActivity == null) return

        // Any update that arrives while no playlist is open, whatever its kind, falls back to
        // reloading the playlist list and skips the song-specific handling below.
        if (!(playlistViewModel.sortingPending && AppUtils.isNotBlankString(playlistViewModel.playlistName))) {
            reloadPlaylists()
            return
        }
        // An empty song list forces a fresh load even for LIST_GRID, UPDATE or SEARCH, because
        // there is nothing to redraw or filter yet.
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
     * A true argument rebuilds the adapter and layout manager, which is needed when switching
     * between grid and list; false reuses the existing adapter and only swaps its data, building
     * it just once if absent.
     */
    fun updateViewState(isListAsGrid: Boolean) {
        mainActivity?.let { activity ->
            if (isListAsGrid) setupSongList()
            else {
                if (songAdapter == null) {
                    setupSongList()
                } else {
                    // The grid flag is read again here so the reused adapter keeps drawing in the
                    // layout currently stored in preferences.
                    val isListAsGrid = activity
                        .getSharedPreferences(
                            activity.getString(R.string.app_name),
                            Context.MODE_PRIVATE
                        )
                        .getBoolean(
                            "is_list_as_grid",
                            false
                        )
                    songRecycler?.itemAnimator = null
                    songAdapter?.updateSongs(
                        activity,
                        playlistViewModel.folderSongs,
                        this,
                        isListAsGrid,
                        TypeAdapterEnum.SONG_ADAPTER
                    )
                    songAdapter?.refreshItems(songAdapter!!.songsCount()!!)
                }
            }
        }

        binding?.listContainer?.visibility = View.VISIBLE

        binding?.emptyLayout?.visibility = View.GONE

        binding?.header?.headerLayout?.visibility = View.VISIBLE
        binding?.header?.titleText?.setText(
            mainActivity?.getString(R.string.go_back_on_playlist)
        )

    }

    override fun onSongItemClick(view: View, pos: Int, songList: ArrayList<MusicItem>) {
        mainActivity?.let { activity ->
            activity.resetSearchView()

            when (view.id) {
                // The grid and list row layouts use different view ids for the same actions, so
                // each pair is handled the same way.
                R.id.sigr_main_lay -> {
                    activity.startPlayerWithQueue(PlayRequest(pos,  songList))
                }

                R.id.sigr_setting_img -> {
                    // The item is taken from the given list at pos, so pos must be within
                    // songList's bounds.
                    activity.showPopupMenu(view, pos, songList[pos], true)
                }

                R.id.silr_main_lay -> {
                    AppUtils.logDebug(
                        TAG,
                        "position is " + pos + " and size is " + songList.size
                    )
                    activity.startPlayerWithQueue(PlayRequest(pos, songList))
                }

                R.id.silr_setting_img -> {
                    activity.showPopupMenu(view, pos, songList[pos], true)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (activity != null && activity is MainActivity) {
            mainActivity = activity as MainActivity?

            if (playlistViewModel.sortingPending && AppUtils.isNotBlankString(playlistViewModel.playlistName)) {
                val size = playlistViewModel.folderSongs.size
                if (size == DEFAULT_VALUE)
                    handleFragmentUpdate(FragmentUpdateEnum.SCAN, null)
            } else if (playlistViewModel.playlists.isEmpty())
                reloadPlaylists()
        }

        // Observers are bound to the view lifecycle, so each onStart on a new view registers them
        // afresh and they stop when the view is destroyed.
        playlistViewModel.playlistsData.observe(viewLifecycleOwner, ObserverDispatcher(6, this))

        playlistViewModel.folderSongsData.observe(viewLifecycleOwner, ListDataDispatcher(3, this))

        requireActivity().let {
            // This observer is tied to the activity rather than the view, and the call requires
            // mainActivity to be set above; it is null when the host is not a MainActivity.
            AppDatabase.getDataBase(it.application)!!.musicDao().getPlaylistNameList()
        }?.observe(mainActivity!!, PlaylistNamesObserver(this))


    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PlaylistFragmentBinding.inflate(inflater, container, false)
        playlistRecycler = binding?.playlistListBinding?.recyclerView
        songRecycler = binding?.songListBinding?.recyclerView
        // Tapping the header, which is shown only while a playlist is open, is the way back to the
        // playlist list.
        binding?.header?.headerLayout?.setOnClickListener(ClickDispatcher(4, this))
        return binding?.root
    }


}
