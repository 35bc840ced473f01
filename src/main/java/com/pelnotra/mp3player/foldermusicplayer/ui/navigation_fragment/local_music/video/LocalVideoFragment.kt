/*
 * Shows local videos in two stages within one layout: first a list of folders in the top
 * container, then the videos of one chosen folder in the bottom container. The fragment-scoped
 * LocalVideoViewModel holds isFolderOpen and folderPath, which decide the stage updateList
 * renders, and also folders and songs, which the two adapters are built from. Loading waits for
 * storage permission, either at once in onResume or later in onPermissionsGranted with the same
 * request code 6. Tapping a video hands a PlayRequest to the player service, starts the service
 * and opens VideoPlayerActivity. The options menu offers search, visible only inside a folder, and
 * a popup for grid/list, sorting and shuffle. mainActivity must be set by onAttach before any
 * other callback runs.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_fragment.local_music.video

import app.folder.FolderAdapter
import app.songs.PopupClickListener
import app.songs.SongFilter
import app.songs.SongsAdapter
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.listeners.FragmentUpdateObserver
import app.ui.listeners.LiveDataDispatcher
import app.ui.listeners.PopupMenuClickListener
import ui.click.ViewClickListener
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.enums.FolderAlbumPlayLIstClickEnum
import com.pelnotra.mp3player.foldermusicplayer.enums.FolderAlbumPlayListEnum
import com.pelnotra.mp3player.foldermusicplayer.enums.FragmentUpdateEnum
import com.pelnotra.mp3player.foldermusicplayer.service.PlayerMusicService
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.videos.VideoPlayerActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.songs.TypeAdapterEnum
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.view_model.MainActivityViewModel
import com.pelnotra.mp3player.foldermusicplayer.view_model.ShareViewModel
import app.databinding.RefreshListBaseBinding
import app.databinding.ShuffleSortBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.listeners.FolderItemListener
import app.listeners.SongItemListener
import model.FolderItem
import app.callbacks.ActivityCallbacks
import app.callbacks.MenuListener
import app.callbacks.PlayingRowController
import com.pelnotra.mp3player.foldermusicplayer.enums.PlayingRowPositionEnum
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_fragment.local_music.music.onSongMenuClick
import event.MenuClickEvent
import app.permission.dialog.PermissionDialogHandler
import app.permission.dialog.PermissionResultCallback
import playback.PlayRequest
import ui.listeners.ClickHandler
import viewmodel.LocalVideoViewModel

/**
 * Implements many listener interfaces so that it can pass itself as the callback to adapters, the
 * search view, permission handling and the popup click classes.
 */
class LocalVideoFragment : Fragment(), PermissionResultCallback, FolderItemListener, SongItemListener,
    MenuListener, PlayingRowController, View.OnFocusChangeListener,
    SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    /**
     * Scoped to this fragment; its isFolderOpen and folderPath fields are the single source for
     * which stage is shown.
     */
    val viewModel: LocalVideoViewModel by viewModels()

    /**
     * Activity-scoped, so the same instance is shared with the host activity and other fragments;
     * used here only to rescan media on pull-to-refresh.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    private val TAG = "LocalVideoFragment"

    /**
     * Assigned in onCreateView; any access before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: RefreshListBaseBinding
    var searchView: SearchView? = null
    var searchMenuItem: MenuItem? = null
    /**
     * Set in onAttach by casting the host context, so this fragment works only when hosted by
     * MainActivity.
     */
    lateinit var mainActivity: MainActivity
    /**
     * Replaced by a new instance on every setUpRecyclerView call and stays null until the first
     * video list is shown, so a search before that filters nothing.
     */
    private var adapter: SongsAdapter? = null


    /**
     * Activity-scoped; only its backupSaved LiveData is observed in onResume.
     */
    private val shareViewModel: ShareViewModel by activityViewModels()

    // list view
    private var videoRecyclerView: RecyclerView? = null

    // for folder and album
    private var folderRecyclerView: RecyclerView? = null

    var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Only request code 6, the one passed in onResume, loads anything; other codes are ignored.
     * The folder list is loaded with a rescan even if a folder was open, because getFolders clears
     * the open-folder state.
     */
    override fun onPermissionsGranted(isGranted: Int) {
        when (isGranted) {
            6 -> {
                getFolders(scanMedia = true)
            }
        }

    }


    /**
     * Builds the folder stage: the grid flag comes from SharedPreferences named after the app
     * name, and a two-column staggered grid is used when it is true. A new FolderAdapter is
     * created over viewModel.folders on each call, then the video container and back header are
     * hidden.
     */
    fun onSetUpClickFolder() {
        lifecycleScope.launch(Dispatchers.Main) {
            folderRecyclerView?.itemAnimator = null
            val context = requireContext()
            val sharedPreferences: SharedPreferences =
                context.getSharedPreferences(
                    context.getString(R.string.app_name),
                    Context.MODE_PRIVATE
                )
            val isGrid = sharedPreferences.getBoolean("is_list_as_grid", false)
            AppUtils.clearRecyclerViewPool(folderRecyclerView)
            folderRecyclerView?.layoutManager =
                if (isGrid) StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) else LinearLayoutManager(requireContext())
            val folderAdapter =
                FolderAdapter(requireContext(), viewModel.folders, this@LocalVideoFragment, isGrid, FolderAlbumPlayListEnum.FOLDER_ENUM)
            folderRecyclerView?.adapter = folderAdapter
            mBinding.bottomContainer.visibility = View.GONE
            mBinding.topContainer.visibility = View.VISIBLE
            mBinding.goBackLayout?.headerLayout?.visibility = View.GONE
        }

    }

    /**
     * Pull-to-refresh path: asks the activity view model to rescan media, launched in
     * lifecycleScope so it is cancelled when the fragment's lifecycle is destroyed.
     */
    private fun onCreateViewRefresh() {
        lifecycleScope.launch {
            mainActivityViewModel.doScanMediaOnRefresh(mainActivity, true)
        }

    }

    /**
     * Rebuilds and shows the video list from the current viewModel.songs on the main thread.
     */
    fun onSetUpClickBack() {
        lifecycleScope.launch(Dispatchers.Main) {
            showVideoList(true)
        }

    }

    /**
     * Folders without a path are ignored. Otherwise open-folder state is set first, so
     * updateList(SCAN) takes the open-folder branch. With a non-blank path, SCAN always calls
     * getFolderSongs; with a blank path, updateList falls back to getFolders, which closes the
     * folder again.
     */
    override fun onItemClick(
        view: View,
        fItem: FolderItem,
        faplice: FolderAlbumPlayLIstClickEnum
    ) {
        fItem.folderPath?.let {
            viewModel.isFolderOpen = true
            viewModel.folderPath = it
            updateList(FragmentUpdateEnum.SCAN)
            mainActivity.resetSearchView()
        }

    }


    /**
     * Reads the grid flag through AppPreferences, whereas onSetUpClickFolder reads
     * SharedPreferences directly. It then creates a fresh adapter, feeds it viewModel.songs, and
     * scrolls to the item that is playing.
     */
    private fun setUpRecyclerView() {

        val switch = AppPreferences.getBoolean(requireContext(), "is_list_as_grid")

        adapter = SongsAdapter()
        videoRecyclerView?.itemAnimator = null
        AppUtils.clearRecyclerViewPool(videoRecyclerView)
        videoRecyclerView?.layoutManager =
            if (switch) StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) else LinearLayoutManager(requireContext())
        videoRecyclerView?.adapter = adapter
        adapter?.updateSongs(
            requireContext(),
            viewModel.songs,
            this,
            switch,
            TypeAdapterEnum.VIDEO_ADAPTER
        )

        adapter?.let {
            it.refreshItems(it.itemCount)
        }

        adapter?.let {
            val currentPlayingSong = mainActivity.playerService?.currentItem?.songUri
            // findSongPosition yielding null, for example when nothing is playing or the playing
            // item is in another folder, leaves the scroll position unchanged.
            it.findSongPosition(currentPlayingSong)?.let { songRes ->
                AppUtils.logDebug(TAG, "current playing song and title are  matched")
                videoRecyclerView?.scrollToPosition(songRes)
            }
        }
    }

    /**
     * Folder state is cleared synchronously, before either coroutine runs, so any updateList call
     * made in between already sees the folder-list stage.
     */
    fun getFolders(scanMedia: Boolean) {
        viewModel.isFolderOpen = false
        viewModel.folderPath = null
        lifecycleScope.launch(Dispatchers.Main) {
            mBinding.goBackLayout?.headerLayout?.visibility = View.GONE
        }

        lifecycleScope.launch {
            viewModel.getFolders(scanMedia, requireActivity())
        }
    }

    /**
     * Runs before onCreateView, so mainActivity is available to every later callback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity = context as MainActivity
    }


    /**
     * Grid rows (vigr_main_lay) and list rows (vilr_main_lay) take the same path: queue the
     * clicked position with the full list, open VideoPlayerActivity, then show the interstitial
     * ad. Clicks from any other view id are ignored.
     */
    override fun onSongClick(v: View, position: Int, list: ArrayList<MusicItem>) {

        mainActivity.resetSearchView()
        when (v.id) {
            R.id.vigr_main_lay -> {
                playVideo(
                    PlayRequest(position, list)
                )
                val i = Intent(requireContext(), VideoPlayerActivity::class.java)
                startActivity(i)
                mainActivity.showInterstitialAd()
            }
            R.id.vilr_main_lay -> {
                playVideo(
                    PlayRequest(position, list)
                )
                val i = Intent(requireContext(), VideoPlayerActivity::class.java)
                startActivity(i)
                mainActivity.showInterstitialAd()
            }

            else -> return

        }

    }

    // The gear of a video row opens the song popup; its entries act as on the music page.
    override fun onMenuClick(e: MenuClickEvent) = onSongMenuClick(e)

    // A deleted video leaves the list, which is read again from the database.
    override fun onPlayingRowChanged(prpe: PlayingRowPositionEnum?) = updateList(FragmentUpdateEnum.DELETE)

    /**
     * The request is stored on the service before the start intent is sent. If playerService is
     * null, the assignment is skipped by the safe call but the service is still started.
     */
    fun playVideo(playRequest: PlayRequest) {
        mainActivity.playerService?.queueState = playRequest
        val playerServiceIntent =
            PlayerMusicService.IntentFactory.createIntent(requireContext(), true)
        mainActivity.startPlayerService(playerServiceIntent)
    }

    /**
     * The menu is cleared before inflating, so entries left by other fragments do not pile up. The
     * search button is shown only while a folder is open; the settings entry is always shown.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        mainActivity.menuInflater?.inflate(R.menu.videos_menu, menu)

        searchMenuItem = menu.findItem(R.id.action_video_search_view)
        searchView = searchMenuItem?.actionView as androidx.appcompat.widget.SearchView
        searchView?.queryHint = getString(R.string.search_song_here)

        searchView?.setOnQueryTextFocusChangeListener(this)
        searchView?.setOnQueryTextListener(this)
        searchView?.setOnCloseListener(this)
        searchView?.setIconifiedByDefault(true)

        val searchButton = menu.findItem(R.id.action_video_search_view)
        val settingMenu = menu.findItem(R.id.action_video_setting)
        // Dispatchers.Main dispatches the block, so these visibilities are applied after
        // onCreateOptionsMenu has returned.
        lifecycleScope.launch(Dispatchers.Main) {
            if (searchButton != null && settingMenu != null) {
                searchButton.isVisible = viewModel.isFolderOpen
                settingMenu.isVisible = true
            }
        }

    }


    /**
     * The first recycler view holds folders and the second holds videos; setHasOptionsMenu(true)
     * is what makes onCreateOptionsMenu get called for this fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.local_video_fragment, container, false)

        folderRecyclerView = mBinding.firstRecycleView.recyclerView
        videoRecyclerView = mBinding.secondRecycleView.recyclerView
        setHasOptionsMenu(true)
        mainActivity.setTitle(getString(R.string.videos))

        // swipe refresh layout
        swipeRefreshLayout = mBinding.refreshLayout
        swipeRefreshLayout?.setOnRefreshListener {
            onCreateViewRefresh()
        }

        return mBinding.root
    }

    /**
     * Losing focus collapses the search and clears its text. The cleared text reaches
     * onQueryTextChange, which runs updateList(SEARCH, "").
     */
    override fun onFocusChange(view: View, isFocused: Boolean) {
        if (!isFocused) {
            searchMenuItem?.collapseActionView()
            searchView?.setQuery("", false)
        }
    }

    /**
     * Returning false lets SearchView perform its default submit handling; filtering already
     * happens on each text change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {

        return false
    }

    /**
     * Each keystroke runs updateList. It filters only while a folder is open with loaded songs; at
     * the folder stage it calls getFolders(scanMedia = false), so typing there reloads the folder
     * list.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        updateList(FragmentUpdateEnum.SEARCH, newText)
        return false
    }

    /**
     * Returning false lets SearchView clear and collapse itself as usual.
     */
    override fun onClose(): Boolean {
        return false
    }


    /**
     * The list is rebuilt from viewModel.songs every time, which is how the grid/list toggle
     * takes effect. The header is shown so the user can go back to the folders.
     */
    private fun showVideoList(boolean: Boolean) {
        setUpRecyclerView()
        mBinding.goBackLayout?.titleText?.text = getString(R.string.go_back_on_folder_list)
        // Mirror image of onSetUpClickFolder: the bottom (video) container is shown and the top
        // (folder) container is hidden.
        mBinding.bottomContainer.visibility = View.VISIBLE
        mBinding.topContainer.visibility = View.GONE
        mBinding.goBackLayout?.headerLayout?.visibility = View.VISIBLE

    }

    /**
     * Builds a settings popup anchored to the toolbar item. The binding, popup and shuffle flag
     * are held in Ref holders, so the click listener classes receive the same holder objects
     * rather than copies of their values.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_video_setting) {
            val anchor = mainActivity.findViewById<View>(R.id.action_video_setting) as View
            val popupBinding = Ref.ObjectRef<ShuffleSortBinding>()
            popupBinding.element = ShuffleSortBinding.inflate(layoutInflater)
            popupBinding.element.mainLayout.setBackgroundColor(resources.getColor(mainActivity.getThemeColor()))
            // the sorting option is shown only while a folder is open
            lifecycleScope.launch(Dispatchers.Main) {
                // Sorting applies to a folder's videos, so the option is hidden at the folder
                // stage; set in a coroutine, it takes effect after this method returns.
                if (viewModel.isFolderOpen) {
                    popupBinding.element.sortingLayout.visibility = View.VISIBLE
                } else {
                    popupBinding.element.sortingLayout.visibility = View.GONE
                }
            }

            val context = requireContext()
            val sharedPreferences: SharedPreferences =
                context.getSharedPreferences(
                    context.getString(R.string.app_name),
                    Context.MODE_PRIVATE
                )
            val isGrid = sharedPreferences.getBoolean(
                "is_list_as_grid",
                false
            )
            // The label offers the mode a tap would switch to: with grid on it reads "list view",
            // with grid off "grid view".
            if (isGrid) {
                popupBinding.element.gridListText.text = getString(R.string.list_view)
                popupBinding.element.gridListImage.setImageResource(R.drawable.list_view_switch_icon)
            } else {
                popupBinding.element.gridListText.text = getString(R.string.grid_view)
                popupBinding.element.gridListImage.setImageResource(R.drawable.grid_view_switch_icon)
            }

            val shuffleMode = Ref.BooleanRef()
            val context1 = requireContext()
            val sharedPreferences1: SharedPreferences =
                context1.getSharedPreferences(
                    context1.getString(R.string.app_name),
                    Context.MODE_PRIVATE
                )
            // The preference key is read exactly as spelled; any code that writes this flag must
            // use the same string.
            shuffleMode.element = sharedPreferences1.getBoolean(
                "is_shuffle_mode_enabe",
                false
            )
            // As with the grid label, the text offers the opposite of the current state: shuffle
            // enabled shows "shuffle off".
            if (shuffleMode.element) {
                popupBinding.element.shuffleText?.text = getString(R.string.shuffle_off)

            } else {
                popupBinding.element.shuffleText?.text = getString(R.string.shuffle_on)

            }
            val popupWindow = Ref.ObjectRef<PopupWindow>()
            popupWindow.element = PopupWindow(
                popupBinding.element.root,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            // A background drawable together with isOutsideTouchable lets a touch outside the
            // popup close it.
            popupWindow.element.setBackgroundDrawable(BitmapDrawable())
            popupWindow.element.isOutsideTouchable = true
            popupWindow.element.showAsDropDown(anchor)
            popupWindow.element.update()

            popupBinding.element.gridListLayout.setOnClickListener(
                ClickHandler(
                    5,
                    popupWindow,
                    this
                )
            )

            popupBinding.element.sortingLayout.setOnClickListener(
                PopupClickListener(
                    popupWindow,
                    this,
                    2

                )
            )
            popupBinding.element.shuffleLayout.setOnClickListener(
                PopupMenuClickListener(
                    popupWindow,
                    shuffleMode,
                    this,
                    4
                )
            )


        }

        // Returns false for every item, including the settings one, so normal menu processing
        // continues.
        return false
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the activity's main views are restored when returning from
        // VideoPlayerActivity.
        mainActivity.showMainViews()

        mBinding.goBackLayout?.headerLayout?.setOnClickListener(
            ViewClickListener(
                6,
                this
            )
        )


        // When the storage permission is already held, folders are loaded straight away with a
        // rescan, or the open folder's videos are reloaded. Otherwise loading waits for
        // onPermissionsGranted.
        if (PermissionDialogHandler(
                requireActivity(),
                this
            ).requestStoragePermissions(6)
        ) {
            // Inside a folder its videos are reloaded; otherwise the folder list is loaded with a
            // media rescan.
            if (viewModel.isFolderOpen) updateList(FragmentUpdateEnum.SCAN)
            else getFolders(scanMedia = true)
        }


        // OBSERVERS
        viewModel.foldersLiveData.observe(
            viewLifecycleOwner,
            ActivityCallbacks(5, this)
        )

        viewModel.songsLiveData.observe(
            viewLifecycleOwner,
            LiveDataDispatcher(
                5,
                this
            )
        )

        shareViewModel.backupSaved.observe(
            viewLifecycleOwner,
            FragmentUpdateObserver(
                4,
                this
            )
        )
    }

    /**
     * Central refresh. At the folder stage, or with a blank folderPath, it always reloads folders
     * without a rescan. Inside a folder, SCAN or an empty song list always reloads the folder's
     * videos. Otherwise LIST_GRID rebuilds the list, SORTING re-sorts in the view model, SEARCH
     * filters the current adapter (a null query does nothing), and any other type, such as DELETE,
     * reloads the folder's videos.
     */
    fun updateList(fragmentUpdateEnum: FragmentUpdateEnum, searchQuery: String? = null) {

        try {
            if (viewModel.isFolderOpen) {
                val folder = viewModel.folderPath
                if (AppUtils.isNotBlankString(folder)) {
                    // Only the first load or an explicit SCAN skips the in-memory paths; with
                    // songs already loaded, LIST_GRID, SORTING and SEARCH work on the existing
                    // data.
                    if (fragmentUpdateEnum != FragmentUpdateEnum.SCAN && viewModel.songs.isNotEmpty()) {
                        if (fragmentUpdateEnum == FragmentUpdateEnum.LIST_GRID) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                showVideoList(true)
                            }
                        } else {
                            if (fragmentUpdateEnum == FragmentUpdateEnum.SORTING) {

                                viewModel.doApplyingSorting(requireActivity())
                            } else {
                                if (fragmentUpdateEnum == FragmentUpdateEnum.SEARCH) {
                                    searchQuery?.let { query ->
                                        adapter?.let { songsAdapter ->
                                            val filter = SongFilter(
                                                songsAdapter
                                            )
                                            filter.filter(query)
                                        }
                                    }

                                } else {
                                    viewModel.getFolderSongs(requireActivity())
                                }
                            }
                        }
                    } else {
                        viewModel.getFolderSongs(requireActivity())
                    }
                    AppUtils.logDebug(TAG, " call => " + fragmentUpdateEnum.name + " ")
                } else {
                    getFolders(scanMedia = false)
                }
            } else {
                getFolders(scanMedia = false)
            }
        } catch (e: Exception) {
            swipeRefreshLayout?.isRefreshing = false
        }
        // The refresh spinner is stopped on every path, including after a caught exception.
        swipeRefreshLayout?.isRefreshing = false
    }

    /**
     * Stops the spinner so that a pull-to-refresh still running is not left spinning when the view
     * is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        swipeRefreshLayout?.isRefreshing = false

    }

    companion object {
        const val ZERO_POSITION = 0
    }
}
