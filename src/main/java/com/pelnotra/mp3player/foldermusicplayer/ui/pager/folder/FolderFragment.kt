/*
 * Shows either a folder list or the songs of one chosen folder in the same screen, switched by
 * FolderViewModel's isLoaded flag and folderPath. Clicking a folder sets both and requests a scan,
 * and the view model's results arrive through the two observers registered in onViewCreated.
 * handleUpdate routes every update: with no folder chosen it goes back to loadFolders, with no
 * songs held it reloads them, and otherwise it rebuilds or refreshes the adapter, re-sorts, or
 * filters by update type. Most actions need mainActivity, which is set only in onStart when the
 * host is a MainActivity.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.pager.folder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.GoBackRecyclerV2BindingBase
import drawer.ViewClickHandler
import app.ui.listeners.FragmentUpdateObserver
import app.ui.listeners.ListDataDispatcher
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.enums.FolderAlbumPlayLIstClickEnum
import com.pelnotra.mp3player.foldermusicplayer.enums.FragmentUpdateEnum
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.songs.TypeAdapterEnum
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import app.listeners.FolderItemListener
import app.listeners.SongItemListener
import model.FolderItem
import playback.PlayRequest
import songs.adapter.SongFilter
import songs.adapter.SongListAdapter

class FolderFragment : Fragment(), FolderItemListener, SongItemListener {

    private val TAG = FolderFragment::class.java.simpleName

    @JvmField var binding: GoBackRecyclerV2BindingBase? = null
    @JvmField var topRecyclerView: RecyclerView? = null
    private var listRecyclerView: RecyclerView? = null
    private val folderViewModel: FolderViewModel by viewModels()

    /**
     * Null until setupSongList creates it; applyListMode(false) falls back to setupSongList while
     * it is null, and SEARCH does nothing without it.
     */
    var adapter: SongListAdapter? = null
    @JvmField var mainActivity: MainActivity? = null



    companion object {
        /**
         * Compared with list sizes, so it works as the empty-list check in onStart.
         */
        const val DEFAULT_INDEX = 0
    }

    fun getViewModel() = folderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = GoBackRecyclerV2BindingBase.inflate(inflater, container, false)

        topRecyclerView = binding?.topRecyclerLayout?.recyclerView
        listRecyclerView = binding?.listRecyclerLayout?.recyclerView

        binding?.headerBinding?.headerLayout?.setOnClickListener(ViewClickHandler(3,this))

        return binding?.root
    }


    override fun onStart() {
        super.onStart()
        // Only a MainActivity host sets mainActivity; with any other host every mainActivity?.
        // call below is skipped.
        val currentActivity = activity

        if (currentActivity is MainActivity) {
            this.mainActivity = currentActivity
            val currentViewModel = getViewModel()

            // Folder mode is chosen when isLoaded is false or folderPath is blank, and folders
            // load only if none are held, so returning to the fragment keeps the existing folder
            // list. In song mode, for example isLoaded true with a non-blank path but zero songs,
            // a SCAN update fetches that folder's songs.
            if (!currentViewModel.isLoaded || !AppUtils.isNotBlankString(currentViewModel.folderPath)) {
                currentViewModel.folders.size.let {
                    if (it == DEFAULT_INDEX) loadFolders()
                }
            } else {
                currentViewModel.songs.size.let { size ->
                    if (size == DEFAULT_INDEX) {
                        handleUpdate(FragmentUpdateEnum.SCAN, null)
                    }
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered once per view against viewLifecycleOwner, so each one is
        // removed when the view is destroyed.
        getViewModel().foldersLiveData.observe(
            viewLifecycleOwner,
            FragmentUpdateObserver(5,this)
        )

       getViewModel().songsLiveData.observe(
            viewLifecycleOwner,
            ListDataDispatcher(2,this)
        )
    }

    /**
     * Clearing isLoaded and folderPath makes both onStart and handleUpdate treat the screen as the
     * folder list from now on.
     */
    fun loadFolders() {
        getViewModel().isLoaded = false
        getViewModel().folderPath = null

        binding?.headerBinding?.headerLayout?.visibility = View.GONE

        // Nothing is fetched when mainActivity is still null.
        mainActivity?.let{getViewModel().getFolders(it)}
    }


    override fun onItemClick(view: View, fItem: FolderItem, faplice: FolderAlbumPlayLIstClickEnum) {
        // Clicks on a folder with a null path are ignored. The state is set before handleUpdate so
        // its guard passes; getFolderSongs then runs whether or not songs are already held.
        fItem.path?.let{
            getViewModel().isLoaded = true
            getViewModel().folderPath = it

            handleUpdate(FragmentUpdateEnum.SCAN, null)

            mainActivity?.resetSearchView()
        }
    }




    override fun onSongClick(view: View, position: Int, list: ArrayList<MusicItem>) {
        mainActivity?.let{activity ->
            activity.resetSearchView()

            // Both layout ids start playback from the clicked position in the list passed in; any
            // other view id only resets the search view.
            when (view.id) {
                R.id.sigr_main_lay ->  activity.playVideo(PlayRequest(position, list))

                R.id.silr_main_lay ->  {
                    AppUtils.logDebug(TAG,"position is $position and size is ${list.size}")

                    activity.playVideo(PlayRequest(position, list))
                }
            }
        }
    }

    override fun onSettingClick(view: View, musicItem: MusicItem) {
        mainActivity?.showPopupMenu(view, null, musicItem, false)
    }



     fun handleUpdate(updateType: FragmentUpdateEnum, query: String?) {
         mainActivity?.let{ activity ->
            if (!getViewModel().isLoaded || !AppUtils.isNotBlankString(getViewModel().folderPath)) {
                return@let loadFolders()
            }

             // Without loaded songs every update type falls back to loading them
             if (getViewModel().songs.size == 0) getViewModel().getFolderSongs(activity)
             else when (updateType) {
                FragmentUpdateEnum.SCAN -> getViewModel().getFolderSongs(activity)
                 // LIST_GRID and PAGER_SWAP rebuild the adapter and layout manager, while UPDATE
                 // only refreshes the existing adapter's data.
                 FragmentUpdateEnum.LIST_GRID ->
                     applyListMode(true)
                     
                 FragmentUpdateEnum.UPDATE ->
                     applyListMode(false)
                     
                 FragmentUpdateEnum.UPDATE_WITH_SCROLL ->{
                     applyListMode(false)
                     // UPDATE_WITH_SCROLL refreshes first, so the position lookup runs against the
                     // updated adapter.
                     scrollToPlayingSong()
                 }

                FragmentUpdateEnum.PAGER_SWAP ->
                     applyListMode(true)
                     
                 FragmentUpdateEnum.SORTING ->
                     getViewModel().doApplyingSorting(activity)
                     
                 FragmentUpdateEnum.DELETE ->
                     getViewModel().getFolderSongs(activity)
                     
                 FragmentUpdateEnum.SEARCH -> {
                     // Filters the adapter's current data in place; with a null query or no
                     // adapter nothing happens.
                     query?.let{q -> adapter?.apply{
                         SongFilter(this).filter(q)
                     } }
                 }
                 else -> getViewModel().getFolderSongs(activity)

             }

            AppUtils.logDebug(TAG, "$TAG call => ${updateType.name} ")
        }
    }
    
    fun applyListMode(isListAsGrid : Boolean){
         mainActivity?.let{ context ->
             if (isListAsGrid) setupSongList()
             else{
                 adapter?.let {
                     // The current grid preference goes to the adapter here, while the layout
                     // manager stays as setupSongList last set it.
                     val isGrid = AppPreferences.getBoolean(context, "is_list_as_grid")

                     // With no item animator, the range change below redraws items without change
                     // animations.
                     listRecyclerView?.itemAnimator = null

                     it.updateSongs(context,getViewModel().songs,this,isGrid, TypeAdapterEnum.SONG_ADAPTER)
                     // Marks every position from 0 to itemCount minus one as changed.
                     it.notifyItemRangeChanged(0, it.itemCount)

                 } ?: run {
                     setupSongList()
                 }
             }

         }

        // This runs even when mainActivity is null, switching the view to the song list (the
        // second container) with a header that leads back to the folders.
        binding?.apply {
            contentLayout?.visibility = View.GONE
            emptyLayout?.visibility = View.VISIBLE
            headerBinding?.headerLayout?.visibility = View.VISIBLE
            headerBinding?.titleText?.text = mainActivity?.getString(R.string.go_back_on_folder_list)
        }

    }


    fun setupSongList() {
        mainActivity?.let{
            // Uses the fragment's current activity and falls back to the list layout when it is
            // null.
            val isGrid = activity?.let { context ->
                AppPreferences.getBoolean(context, "is_list_as_grid")
            } ?: false

            adapter = SongListAdapter()

            listRecyclerView?.apply {
                itemAnimator = null
                AppUtils.clearRecyclerViewPool(listRecyclerView)
                // Grid mode gives two staggered vertical columns; otherwise one vertical list.
                layoutManager = if (isGrid) StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) else LinearLayoutManager(context)
                // The qualified name is needed because inside apply the bare name adapter is the
                // RecyclerView's own property.
                adapter = this@FolderFragment.adapter
            }

            adapter?.apply {
                updateSongs(this@FolderFragment.activity,getViewModel().songs,this@FolderFragment,isGrid, TypeAdapterEnum.SONG_ADAPTER)
                notifyItemRangeChanged(0, itemCount)
            }

            // Runs after the adapter has the songs, so the position lookup sees the new list.
            scrollToPlayingSong()
        }
    }


    private fun scrollToPlayingSong(){
        // songPosition is null when there is no adapter; otherwise it is whatever
        // findPositionByPath returns for the current item's songUri.
        val songPosition = adapter?.findPositionByPath(mainActivity?.playerService?.currentItem?.songUri)

        // The list only scrolls when a position was found.
        songPosition?.let{
            AppUtils.logDebug(TAG,"current playing song and title are  matched")
            listRecyclerView?.scrollToPosition(it)
        }

    }
}
