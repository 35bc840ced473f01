/*
 * Hosts the tabbed local-music screen: a ViewPager of child pages under a TabLayout, a search
 * action, a settings popup for grid/list, shuffle and sorting, and swipe-to-refresh that starts a
 * media rescan. Input from the search view, the popup, playing-row changes and song menus is
 * routed to whichever page is on screen, found by getCurrentFragment through the pager's tag. Each
 * page type is matched in its own when branch. The top-level onSongMenuClick extension runs song
 * popup actions for any fragment that is also a PlayingRowController, and reports changed rows
 * back through that fragment's onPlayingRowChanged. The grid/list and shuffle choices live in the
 * SharedPreferences named after the app; the popup reads them when it opens and flips them when
 * its rows are tapped.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_fragment.local_music.music

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.enums.DialogTypeEnum
import com.pelnotra.mp3player.foldermusicplayer.enums.FragmentUpdateEnum
import com.pelnotra.mp3player.foldermusicplayer.enums.MenuActionEnum
import com.pelnotra.mp3player.foldermusicplayer.enums.PlayingRowPositionEnum
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.repository.AppRepository
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.album.AlbumFragment
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.favorite.FavoriteFragment
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.folder.FolderFragment
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.playlist.PlaylistFragment
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.recent_added.RecentAddedFragment
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.recent_played.RecentPlayedFragment
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.songs.SongsFragment
import com.pelnotra.mp3player.foldermusicplayer.utils.AppConstants
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.view_model.MainActivityViewModel
import com.pelnotra.mp3player.foldermusicplayer.view_model.ShareViewModel
import drawer.SectionsPagerAdapter
import app.callbacks.MenuListener
import app.callbacks.PlayingRowController
import app.databinding.ShuffleSortBinding
import app.databinding.TabPagerBinding2
import event.MenuClickEvent
import playback.PlayRequest
import kotlin.random.Random
import app.permission.dialog.PermissionDialogHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no list data of its own; it acts as the menu, playing-row, focus and search listener for
 * the pages and forwards each event to the current page.
 */
class LocalMusicFragment : Fragment(), MenuListener, PlayingRowController,
    View.OnFocusChangeListener, SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    private val logTag = LocalMusicFragment::class.java.simpleName
    /**
     * Filled in onAttach by casting the host context, so this fragment only works inside
     * MainActivity; any other host makes that cast throw.
     */
    lateinit var mainActivity: MainActivity

    private lateinit var mBinding: TabPagerBinding2
    /**
     * Null until onCreateOptionsMenu runs, and replaced each time the menu is rebuilt.
     */
    var searchView: SearchView? = null
    var searchMenuItem: MenuItem? = null
    private lateinit var mViewPager: ViewPager
    private lateinit var mTabLayout: TabLayout
    /**
     * Set in onCreateView; updateFragment and onStop are the places in this class that stop its
     * spinner.
     */
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Scoped to the activity, so the same view model instance is shared with the activity's other
     * fragments.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    override fun onResume() {
        super.onResume()
        // Runs each time this fragment comes back to the foreground, so the activity's main views
        // are shown again.
        mainActivity.showMainViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity = context as MainActivity
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Cleared first so items added by the activity or an earlier page are not stacked with the
        // main menu.
        menu.clear()
        mainActivity.menuInflater?.inflate(R.menu.main, menu)
        searchMenuItem = menu.findItem(R.id.action_search_view)
        // The plain cast needs the search item to carry a SearchView as its action view.
        searchView = searchMenuItem?.actionView as SearchView
        searchView?.let {
            it.queryHint = getString(R.string.search_song_here)
            it.setOnQueryTextFocusChangeListener(this)
            it.setOnQueryTextListener(this)
            it.setOnCloseListener(this)
            // Iconified by default, so the search starts collapsed to its icon until tapped.
            it.setIconifiedByDefault(true)
        }

        val menuItem: MenuItem = menu.findItem(R.id.action_search_view)
        // The visibility is set in a coroutine after this callback returns. Folder, Album and
        // Playlist pages show search only while isShowingSongs is true, and every other page
        // always shows it. With no current page yet, the item keeps its inflated visibility.
        lifecycleScope.launch(Dispatchers.Main) {
            menuItem?.let { it1 ->
                getCurrentFragment()?.let { currentFragment ->
                    when (currentFragment) {
                        is FolderFragment -> {
                            it1.isVisible = currentFragment.getViewModel().isShowingSongs
                        }

                        is AlbumFragment -> {
                            it1.isVisible = currentFragment.getViewModel().isShowingSongs
                        }

                        is PlaylistFragment -> {
                            it1.isVisible = currentFragment.playlistViewModel.isShowingSongs
                        }

                        else -> {
                            it1.isVisible = true
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.local_music_fragment, container, false)

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)

        // The title comes from the first entry of the titles array.
        mainActivity.setTitle(requireContext().resources.getStringArray(R.array.titles)[0])

        mViewPager = mBinding.viewPager
        // The pages are added through childFragmentManager, which is the manager
        // getCurrentFragment searches.
        val pagerAdapter = SectionsPagerAdapter(requireContext(), childFragmentManager)
        mViewPager.adapter = pagerAdapter

        mTabLayout = mBinding.tabLayout
        // The tabs take their titles from the pager adapter and follow the selected page.
        mTabLayout.setupWithViewPager(mViewPager)
        mTabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FFFFFF"))
        mTabLayout.setTabTextColors(
            Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")
        )

        // Keeps the tabs drawn above sibling views in the same layout.
        mTabLayout.bringToFront()

        // A page brought into view is told, so it shows the current layout and data.
        mViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // ViewPager has already moved currentItem to the new position when this fires, so
                // updateFragment reaches the page being brought in.
                updateFragment(FragmentUpdateEnum.PAGER_SWAP, null)
            }
        })

        // Asks the shared view model to load its recent data each time this view is created.
        mainActivityViewModel.getRecentData(mainActivity)

        swipeRefreshLayout = mBinding.swipeRefresh
        swipeRefreshLayout?.let {
            // A pull starts a rescan in the view's lifecycle scope. This listener does not clear
            // the spinner itself.
            it.setOnRefreshListener {
                lifecycleScope.launch {
                    mainActivityViewModel.doScanMediaOnRefresh(mainActivity, false)
                }
            }
        }

        return mBinding.root
    }

    // method to handle action needs to perform when playing row position change
    override fun onPlayingRowChanged(prpe: PlayingRowPositionEnum?) {
        AppUtils.logDebug(logTag, " update function is " + prpe?.name)
        // NEXT and PLAY ask the page to update and scroll. UPDATE and FAVORITE ask for a plain
        // update, and DELETE asks the page to remove the row. A null value or any other value is
        // ignored.
        when (prpe) {
            PlayingRowPositionEnum.NEXT, PlayingRowPositionEnum.PLAY -> {
                updateFragment(FragmentUpdateEnum.UPDATE_WITH_SCROLL, null)
            }

            PlayingRowPositionEnum.UPDATE, PlayingRowPositionEnum.FAVORITE -> {
                updateFragment(FragmentUpdateEnum.UPDATE, null)
            }

            PlayingRowPositionEnum.DELETE -> {
                updateFragment(FragmentUpdateEnum.DELETE, null)
            }

            else -> {}
        }
    }

    // method to handle updateView operation on under ViewPager fragments
    fun updateFragment(fue: FragmentUpdateEnum, query: String?) {
        // Dispatches by page type. PlaylistFragment takes handleFragmentUpdate while the other six
        // take handleUpdate, and a page of any other type gets nothing. Any exception is
        // swallowed.
        try {
            getCurrentFragment()?.let {
                when (it) {
                    is SongsFragment -> {
                        it.handleUpdate(fue, query)
                    }

                    is FolderFragment -> {
                        it.handleUpdate(fue, query)
                    }

                    is AlbumFragment -> {
                        it.handleUpdate(fue, query)
                    }
                      is RecentAddedFragment -> {
                          it.handleUpdate(fue, query)
                      }
                      is RecentPlayedFragment -> {
                          it.handleUpdate(fue, query)
                      }
                      is FavoriteFragment -> {
                          it.handleUpdate(fue, query)
                      }
                      is PlaylistFragment -> {
                          it.handleFragmentUpdate(fue, query)
                      }
                }
            }
        } catch (_: Exception) {
            swipeRefreshLayout?.isRefreshing = false
        }
        // Runs on both the normal and the exception path, so any update request also ends a
        // pending pull-to-refresh spinner.
        swipeRefreshLayout?.isRefreshing = false
    }

    // get MusicPagerAdapter current fragment
    fun getCurrentFragment(): Fragment? {
        // Before attach or after detach there is no lookup and the result is null.
        return if (activity != null && isAdded) {
            // The tag format "android:switcher:<viewId>:<position>" is how FragmentPagerAdapter
            // names the pages it adds, with the id of the pager itself, so this lookup finds the
            // page currently shown without the adapter keeping its own references. It returns null
            // before that page has been instantiated, and every caller treats null as "nothing to
            // update".
            childFragmentManager.findFragmentByTag("android:switcher:" + mViewPager.id + ":" + mViewPager.currentItem)
        } else null
    }

    // method to handle MenuActionEnum select from PopUpMenu of item list in MusicPagerAdapter update function
    override fun onMenuClick(e: MenuClickEvent) = onSongMenuClick(e)

    /**
     * When the search field loses focus it collapses and its text is cleared without submitting.
     * Because the field no longer has focus, the resulting onQueryTextChange call with empty text
     * does not send a search.
     */
    override fun onFocusChange(view: View, b: Boolean) {
        if (!b) {
            searchMenuItem?.collapseActionView()
            searchView?.setQuery("", false)
        }
    }

    /**
     * Returning false lets the SearchView do its default submit action; filtering already happened
     * as the text changed.
     */
    override fun onQueryTextSubmit(s: String): Boolean {
        return false
    }

    override fun onQueryTextChange(s: String?): Boolean {
        s?.length!!
        // Only text typed while the field has focus goes to the current page as a SEARCH update,
        // once per change. Text set by code after focus is lost is not sent.
        if (searchView!!.hasFocus()) {
            updateFragment(FragmentUpdateEnum.SEARCH, s)
        }
        return false
    }

    /**
     * Returning false lets the SearchView clear and collapse itself as usual.
     */
    override fun onClose(): Boolean {
        return false
    }

    // method to show option menu items
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A new popup and binding are built on each tap of the settings item; other item ids fall
        // through to the final return.
        if (item.itemId == R.id.action_setting) {
            // The anchor is the settings item's view, found in the activity layout by the same id.
            val settingView: View = mainActivity.findViewById<View>(R.id.action_setting) as View
            val sortSettingMenuPopupLayoutBinding: ShuffleSortBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.sort_setting_menu_popup_layout, null, false)
            sortSettingMenuPopupLayoutBinding.mainLayout?.setBackgroundColor(resources.getColor(mainActivity.getThemeColor()))

            // The sorting row is shown only where songs are listed. Songs and Favorite pages
            // always show it; Folder, Album and Playlist pages show it only while isShowingSongs
            // is true. The recent pages, and the case where no page is found, hide it.
            when (val currentFragment = getCurrentFragment()) {
                is SongsFragment -> {
                    sortSettingMenuPopupLayoutBinding.sortingLayout?.visibility = View.VISIBLE
                }

                is FolderFragment ->  {
                    sortSettingMenuPopupLayoutBinding.sortingLayout?.visibility = if(currentFragment.getViewModel().isShowingSongs) View.VISIBLE else View.GONE
                }

                is AlbumFragment -> {
                    sortSettingMenuPopupLayoutBinding.sortingLayout?.visibility = if(currentFragment.getViewModel().isShowingSongs) View.VISIBLE else View.GONE
                }
                is FavoriteFragment -> {
                    sortSettingMenuPopupLayoutBinding.sortingLayout?.visibility = View.VISIBLE
                }

                is PlaylistFragment -> {
                    sortSettingMenuPopupLayoutBinding.sortingLayout?.visibility = if(currentFragment.playlistViewModel.isShowingSongs) View.VISIBLE else View.GONE
                }

                else -> {
                    sortSettingMenuPopupLayoutBinding.sortingLayout?.visibility = View.GONE
                }
            }

            val prefs: SharedPreferences = requireContext().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
            // The label offers the other mode: when grid is saved the row reads list view,
            // otherwise grid view.
            val isListAsGrid: Boolean = prefs.getBoolean("is_list_as_grid", false)
            if (isListAsGrid) {
                sortSettingMenuPopupLayoutBinding.gridListText.text = getString(R.string.list_view)
                sortSettingMenuPopupLayoutBinding.gridListImage.setImageResource(R.drawable.list)
            } else {
                sortSettingMenuPopupLayoutBinding.gridListText.text = getString(R.string.grid_view)
                sortSettingMenuPopupLayoutBinding.gridListImage.setImageResource(R.drawable.grid)
            }

            val prefsShuffleMode: SharedPreferences = requireContext().getSharedPreferences(requireContext().getString(R.string.app_name), Context.MODE_PRIVATE)
            // Declared var because the shuffle click handler below flips this captured value; as
            // with grid/list, the label names the state a tap will switch to.
            var isAddedInShuffle = prefsShuffleMode.getBoolean("is_shuffle_mode_enabe", false)
            if (isAddedInShuffle) {
                sortSettingMenuPopupLayoutBinding.shuffleText.text = getString(R.string.shuffle_off)
            } else {
                sortSettingMenuPopupLayoutBinding.shuffleText.text = getString(R.string.shuffle_on)
            }

            // Focusable and outside-touchable, with a background drawable set, so a touch outside
            // the popup dismisses it.
            val popupWindow = PopupWindow(sortSettingMenuPopupLayoutBinding.root, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
            popupWindow.setBackgroundDrawable(BitmapDrawable())
            popupWindow.isOutsideTouchable = true
            popupWindow.showAsDropDown(settingView)
            popupWindow.update()

            // The saved flag is read again at tap time and inverted, and only the current page is
            // sent LIST_GRID.
            sortSettingMenuPopupLayoutBinding.gridListLayout?.setOnClickListener { _: View? ->
                val defaultPreferences: SharedPreferences = requireContext().getSharedPreferences(requireContext().getString(R.string.app_name), Context.MODE_PRIVATE)
                val isListAsGridMode: Boolean = defaultPreferences.getBoolean("is_list_as_grid", false)
                if (isListAsGridMode) {
                    defaultPreferences.edit().putBoolean("is_list_as_grid", false).apply()
                } else {
                    defaultPreferences.edit().putBoolean("is_list_as_grid", true).apply()
                }
                updateFragment(FragmentUpdateEnum.LIST_GRID, null)
                popupWindow.dismiss()
            }

            sortSettingMenuPopupLayoutBinding.shuffleLayout?.setOnClickListener {
                val shufflePreferences: SharedPreferences = requireContext().getSharedPreferences(requireContext().getString(R.string.app_name), Context.MODE_PRIVATE)
                // Flips the captured flag, saves it and shows a toast naming the new state.
                // Shuffling then starts from the current page's original song list.
                if (isAddedInShuffle) {
                    isAddedInShuffle = false
                    shufflePreferences.edit().putBoolean("is_shuffle_mode_enabe", isAddedInShuffle).apply()
                    mainActivity.showToast(getString(R.string.shuffle_off) + " " + getString(R.string.alert_title_success))
                } else {
                    isAddedInShuffle = true
                    shufflePreferences.edit().putBoolean("is_shuffle_mode_enabe", isAddedInShuffle).apply()
                    mainActivity.showToast(getString(R.string.shuffle_on) + " " + getString(R.string.alert_title_success))
                }
                // Folder, Album and Playlist pages that are not showing songs get a no-song toast
                // instead. The recent pages start nothing, although the saved flag is still
                // flipped.
                getCurrentFragment()?.let {
                    when (it) {
                        is SongsFragment -> {
                            shuffleAddedSongs(it.songListAdapter?.originalSongs)
                        }

                        is FolderFragment -> {
                            if(it.getViewModel().isShowingSongs) {
                                shuffleAddedSongs(it.adapter?.originalSongs)
                            } else {
                                mainActivity.showToast(AppConstants.Companion.NO_SONG_FOUND)
                            }
                        }

                        is AlbumFragment -> {
                            if(it.getViewModel().isShowingSongs) {
                                shuffleAddedSongs(it.adapter?.originalSongs)
                            } else {
                                mainActivity.showToast(AppConstants.Companion.NO_SONG_FOUND)
                            }
                        }

                        is FavoriteFragment -> {
                            shuffleAddedSongs(it.songAdapter?.originalSongs)
                        }
                          is PlaylistFragment -> {
                              if(it.playlistViewModel.isShowingSongs) {
                                  shuffleAddedSongs(it.songAdapter?.originalSongs)
                              } else {
                                  mainActivity.showToast(AppConstants.Companion.NO_SONG_FOUND)
                              }
                          }
                    }
                }

                // Dismissed after any outcome of the shuffle tap, including when no page is found.
                popupWindow.dismiss()
            }

            // Song-listing pages open the activity's sorting dialog, and listing pages that are
            // not showing songs get a no-song toast.
            sortSettingMenuPopupLayoutBinding.sortingLayout?.setOnClickListener {
                getCurrentFragment()?.let {
                    when (it) {
                        is SongsFragment -> {
                            mainActivity.showSortingDialog()
                        }

                        is FolderFragment -> {
                            if(it.getViewModel().isShowingSongs) {
                                mainActivity.showSortingDialog()
                            } else {
                                mainActivity.showToast(AppConstants.Companion.NO_SONG_FOUND)
                            }
                        }

                        is AlbumFragment -> {
                            AppUtils.logDebug(AppConstants.TAG, "onOptionsItemSelected: ${it.getViewModel().isShowingSongs}")
                            if (it.getViewModel().isShowingSongs) {
                                mainActivity.showSortingDialog()
                            } else {
                                mainActivity.showToast(AppConstants.Companion.NO_SONG_FOUND)
                            }
                        }

                        is FavoriteFragment -> {
                            mainActivity.showSortingDialog()
                        }

                          is PlaylistFragment -> {
                              if(it.playlistViewModel.isShowingSongs) {
                                  mainActivity.showSortingDialog()
                              } else {
                                  mainActivity.showToast(AppConstants.Companion.NO_SONG_FOUND)
                              }
                          }
                      }
                      // This dismiss sits inside the let block, so when getCurrentFragment returns
                      // null the popup stays open.
                      popupWindow.dismiss()
                }
            }
        }
        // Every item id is reported as handled, whether or not this method acted on it.
        return true
    }

    // Plays the songs of the page from a random row once shuffle is on; the player takes the saved
    // shuffle mode either way.
    private fun shuffleAddedSongs(songs: List<MusicItem>?) {
        // The player applies the saved mode before any checks, so turning shuffle off still
        // reaches it even when no songs are listed.
        mainActivity.playerService?.applyShuffleMode()
        if (songs.isNullOrEmpty()) {
            mainActivity.showToast(AppConstants.NO_SONG_FOUND)
        } else if (AppPreferences.getBoolean(mainActivity, "is_shuffle_mode_enabe")) {
            // Plays only while the saved flag is on. With 10 songs, Random.nextInt(10) picks a
            // start index from 0 to 9, and a new ArrayList copy of the list is passed.
            mainActivity.playVideo(PlayRequest(Random.nextInt(songs.size), ArrayList(songs)))
        }
    }

    override fun onStop() {
        super.onStop()
        swipeRefreshLayout?.isRefreshing = false
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}

/**
 * The entries of the song popup, for a song of the music page and a video of the video page; the page
 * is told which of its rows changed.
 */
fun <T> T.onSongMenuClick(e: MenuClickEvent) where T : Fragment, T : PlayingRowController {
    // The host activity must be MainActivity, or the cast throws. T must be both a Fragment and a
    // PlayingRowController, so row changes go back to the fragment whose menu was used.
    val mainActivity = requireActivity() as MainActivity
    // A local delegated property; it resolves on first use to the activity-scoped ShareViewModel
    // shared with the other fragments.
    val shareViewModel: ShareViewModel by activityViewModels()
    when (e.menuAction) {

        MenuActionEnum.FAVORITE -> {
            // The favourite toggle runs on the IO dispatcher and switches to Main for UI work. A
            // result of 1 shows the removed toast and 2 shows the added toast; any other result
            // shows none.
            lifecycleScope.launch(Dispatchers.IO) {
                val result = AppRepository(mainActivity.application).doFavorite(e.musicItem)

                withContext(Dispatchers.Main) {
                    when (result) {
                        1 -> {
                            mainActivity.showToast(getString(R.string.remove_this_song_from_favorite_list_successfully))
                        }

                        2 -> {
                            mainActivity.showToast(getString(R.string.added_this_song_in_favorite_list_successfully))
                        }
                    }
                    // Only the music page's tabs show the favourite state.
                    (this@onSongMenuClick as? LocalMusicFragment)?.getCurrentFragment()?.let {
                        when (it) {
                            is FavoriteFragment -> {
                                // On the Favorite tab the item left or joined that list, so the
                                // row is handled as a delete; other tabs only refresh it.
                                onPlayingRowChanged(PlayingRowPositionEnum.DELETE)
                            }

                            else -> {
                                onPlayingRowChanged(PlayingRowPositionEnum.FAVORITE)
                            }
                        }
                    }
                }
            }
        }

        MenuActionEnum.PLAY_NEXT -> {
            lifecycleScope.launch {
                // Does nothing when the event has no item or the activity has no player service.
                e.musicItem?.let { mainActivity.playerService?.addToPlayNext(it) }
            }
        }

        MenuActionEnum.ADD_TO_QUEUE -> {
            // Appends to the player's queue; a null item or a missing service makes this a no-op.
            e.musicItem?.let { mainActivity.playerService?.addToPlaylist(it) }
        }

        MenuActionEnum.REMOVE_FROM_PLAYLIST -> {
            // The item leaves its playlist by clearing its playListName and saving it through the
            // shared view model. The host is then told to drop the row.
            e.musicItem?.let {
                it.playListName = ""
                shareViewModel.updateItem(it)
                mainActivity.showToast(getString(R.string.remove_from_playlist) + " " + getString(R.string.alert_title_success))
                onPlayingRowChanged(PlayingRowPositionEnum.DELETE)
            }
        }

        MenuActionEnum.ADD_TO_PLAYLIST -> {
            e.musicItem?.let { mainActivity.showAddToPlaylistDialog(it) }
        }

        MenuActionEnum.SHARE -> {
            AppUtils.shareAudio(requireContext(), e.musicItem?.songUri, e.musicItem?.title, if (e.musicItem?.isVideoFile == 1) "video/*" else "audio/*")
        }

        MenuActionEnum.DELETE -> {
            // Only opens the confirmation dialog, passing the item and the DELETE_SONG type;
            // nothing is deleted in this branch.
            mainActivity.showConfirmDialog(getString(R.string.are_you_sure),
                getString(R.string.delete_this_song),
                getString(R.string.yes),
                getString(R.string.no),
                true,
                mainActivity,
                DialogTypeEnum.DELETE_SONG,
                e.musicItem
            )
        }

        MenuActionEnum.RING_CUTTER -> {
            val sph: PermissionDialogHandler =
                PermissionDialogHandler(mainActivity, mainActivity)
            // The cutter opens only when requestStoragePermissions returns true; otherwise this
            // branch does nothing further.
            if (sph.requestStoragePermissions(8)) {
                e.musicItem?.let {
                    AppUtils.openMp3Cutter(mainActivity, it.songRealPath, 2, false)
                }
            }
        }

        MenuActionEnum.MP3_CUTTER -> {
            val sph: PermissionDialogHandler =
                PermissionDialogHandler(mainActivity, mainActivity)
            // Same flow as RING_CUTTER, with a different request code and mode value passed to the
            // cutter.
            if (sph.requestStoragePermissions(9)) {
                e.musicItem?.let {
                    AppUtils.openMp3Cutter(mainActivity, it.songRealPath, 1, false)
                }
            }
        }

        else -> {

        }
    }
}
