package com.pelnotra.mp3player.foldermusicplayer.ui.pager.album

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import songs.adapter.SongFilter
import songs.adapter.SongListAdapter
import models.FolderItem
import listeners.FolderItemListener
import listeners.SongItemListener
import playback.PlayRequest
import app.databinding.GoBackRecyclerBindingBase

class AlbumFragment : Fragment(), FolderItemListener, SongItemListener {
    private val viewModel: AlbumViewModel by viewModels()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var mainActivity: MainActivity? = null
    private val tag = AlbumFragment::class.java.simpleName
    private var binding: GoBackRecyclerBindingBase? = null
    private var headerRecycler: RecyclerView? = null
    private var listRecycler: RecyclerView? = null
    private var adapter: SongListAdapter? = null

    /**
     * Opening an album stores its path as the album name and marks the fragment as loading, which
     * switches handleUpdate from the folder list to that album's songs.
     */
    override fun onFolderItemClick(view: View, fItem: FolderItem, faplice: FolderAlbumPlayLIstClickEnum) {

        val id = fItem.path

        // A folder item with no path is ignored and the album list stays shown.
        if (id != null) {
            getViewModel().isLoading = true
            getViewModel().albumName = id
            handleUpdate(FragmentUpdateEnum.SCAN)
            mainActivity?.resetSearchView()
        }
    }

    private fun initAdapter() {
        mainActivity?.let {
            val isGrid = activity?.let { fragmentActivity ->
                fragmentActivity.getSharedPreferences(
                    fragmentActivity.getString(R.string.app_name),
                    Context.MODE_PRIVATE
                ).getBoolean("is_list_as_grid", false)
            } ?: false
            adapter = SongListAdapter()
            listRecycler?.itemAnimator = null
            // apply returns the same RecyclerView, so this reassignment keeps the reference and
            // only clears the shared view pool before a new layout manager is set.
            listRecycler = listRecycler.apply {
                AppUtils.clearRecyclerViewPool(this)

            }

            // Grid mode uses three vertical columns; the flag is read from the app-name
            // preferences on every rebuild, so a LIST_GRID update picks up the new value.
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
            adapter?.let { songAdapter ->
                songAdapter.highlightPosition(songAdapter.getSelectedPosition()!!)
            }
            highlightPlayingSong()
        }
    }

    private fun highlightPlayingSong() {
        adapter?.findPositionByUri(mainActivity?.playerService?.currentItem?.songUri)?.let { mainPosition ->
            AppUtils.logDebug(tag, "current playing song and title are  matched")
            // a0 is called with the adapter position of the song whose URI matches the player's
            // current item; nothing happens when no song matches or nothing is playing.
            listRecycler?.a0(mainPosition)
        }
    }

    private fun loadFolders() {
        // Clearing both fields returns the fragment to album-list mode, so later updates reload
        // folders instead of songs.
        getViewModel().isLoading = false
        getViewModel().albumName = null
        binding?.goBackLayout?.headerLayout?.visibility = View.GONE
        mainActivity?.let {
            getViewModel().getFolders(it)
        }
    }

    fun handleUpdate(eue: FragmentUpdateEnum, query: String? = null) {
        mainActivity?.let { activity ->
            if (!getViewModel().isLoading || !AppUtils.isNotBlankString(
                    getViewModel().albumName
                )
            ) {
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
     * true rebuilds the adapter and layout manager; false refreshes the existing adapter's data
     * and keeps its layout, falling back to a full rebuild when no adapter exists yet.
     */
    private fun refreshView(update: Boolean = false) {
        mainActivity?.let {
            if (update) {
                initAdapter()
            } else if (adapter != null) {
                val isGrid = it.getSharedPreferences(it.getString(R.string.app_name), Context.MODE_PRIVATE)
                    .getBoolean("is_list_as_grid", false)
                listRecycler?.itemAnimator = null
                adapter?.updateSongs(
                    it,
                    getViewModel().songs,
                    this,
                    isGrid,
                    TypeAdapterEnum.SONG_ADAPTER
                )

                adapter?.let { songAdapter ->
                    songAdapter.highlightPosition(songAdapter.getSelectedPosition()!!)
                }
            } else {
                initAdapter()
            }
        }

        // Whatever branch ran, the song list container is shown over the album list, with a header
        // that leads back to the albums.
        binding?.secondRecycleContainer?.visibility = View.VISIBLE
        binding?.firstRecycleContainer?.visibility = View.GONE
        binding?.goBackLayout?.headerLayout?.visibility = View.VISIBLE
        binding?.goBackLayout?.titleText?.text =
            mainActivity?.getString(R.string.go_back_on_album_list)
    }

    override fun onSongItemClick(view: View, position: Int, songs: ArrayList<MusicItem>) {
        mainActivity?.apply {
            resetSearchView()
            when (view.id) {
                R.id.sigr_main_lay -> {
                    startPlayerWithQueue(PlayRequest(position, songs))
                }

                R.id.sigr_setting_img, R.id.silr_setting_img -> {
                    // songs[position] assumes the click position lies inside the passed list.
                    showPopupMenu(view, position, songs[position], false)
                }

                R.id.silr_main_lay -> {
                    AppUtils.logDebug(tag, "position is $position and size is ${songs.size}")
                    startPlayerWithQueue(PlayRequest(position, songs))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.apply {
            mainActivity = this
            // On resume, data is loaded only when the current mode's list is empty, so returning
            // to the fragment keeps what was already shown.
            if (!getViewModel().isLoading || !AppUtils.isNotBlankString(getViewModel().albumName)) {
                if (getViewModel().albums.isEmpty()) {
                    loadFolders()
                }
            } else {
                if (getViewModel().songs.isEmpty()) {
                    handleUpdate(FragmentUpdateEnum.SCAN)
                }
            }
        }

        // Observers are registered on every resume; bound to viewLifecycleOwner, they are removed
        // when the view is destroyed.
        getViewModel().albumsLiveData.observe(viewLifecycleOwner) { data ->
            data?.let {
                // Album results go to the same adapter as songs, flagged as a folder list.
                adapter?.safeSubmitList(it, isFolderList = true)
            }
        }
        getViewModel().songsLiveData.observe(viewLifecycleOwner) { data ->
            data?.let {
                adapter?.safeSubmitList(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The header and list recyclers come from the two containers of the shared go-back layout.
        binding = GoBackRecyclerBindingBase.inflate(inflater, container, false)
        headerRecycler = binding?.firstRecycleView?.recyclerView
        listRecycler = binding?.secondRecycleView?.recyclerView

        // Tapping the header leaves the opened album and reloads the album list.
        binding?.goBackLayout?.headerLayout?.setOnClickListener {
            loadFolders()
        }
        return binding?.root
    }

    private fun getViewModel() = viewModel
}
