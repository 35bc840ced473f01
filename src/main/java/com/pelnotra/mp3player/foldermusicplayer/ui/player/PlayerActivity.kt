/*
 * Runs the now-playing screen: it shows the bound player service's queue as a list or grid, lets
 * the user pick, search and act on songs, and keeps a banner ad and analytics events alongside.
 * When the service binds, onPlayerBound fills the list, observes playback info, attaches the
 * ExoPlayer to the view and registers a PlayerListener that saves shuffle and repeat changes to
 * preferences. Row menus go through onMenuClick; actions that need storage permission remember the
 * song in menuSongItem so onPermissionsGranted can finish them later. The shared view model holds
 * pendingDeleteFlag, which switches between album art and the song list and changes the menu.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.player

import songs.adapter.SongFilter
import songs.adapter.SongListAdapter
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.firebase.analytics.FirebaseAnalytics
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.enums.DialogTypeEnum
import com.pelnotra.mp3player.foldermusicplayer.enums.MenuActionEnum
import com.pelnotra.mp3player.foldermusicplayer.enums.PlayingRowPositionEnum
import com.pelnotra.mp3player.foldermusicplayer.enums.ToastEnum
import com.pelnotra.mp3player.foldermusicplayer.repository.AppRepository
import com.pelnotra.mp3player.foldermusicplayer.service.PlayerMusicService
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.equalizer.EqualizerActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.songs.TypeAdapterEnum
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.view_model.ShareViewModel
import app.databinding.AbstractNowPlayingBinding
import event.MenuClickEvent
import app.callbacks.ActivityCallbacks
import app.callbacks.DialogEventCallbacks
import app.listeners.SongItemListener
import app.theme.ThemeViewModel.Companion.getTransparentThemeColor
import app.permission.dialog.PermissionDialogHandler
import app.permission.dialog.PermissionResultCallback
import playback.MusicPlaybackInfo
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements several callback interfaces so that the adapter, search view, dialogs and permission
 * handler can all be given this activity as their listener.
 */
class PlayerActivity : BaseActivity(),
    SongItemListener,
    View.OnFocusChangeListener,
    SearchView.OnQueryTextListener,
    Player.Listener,
    PermissionResultCallback,
    DialogEventCallbacks {

    /**
     * Set in onCreate; every view access goes through it with safe calls, so code that runs before
     * then does nothing.
     */
    @JvmField var binding: AbstractNowPlayingBinding? = null
    /**
     * The list inside the binding's list layout; its adapter and layout manager are replaced on
     * every setupSongList call.
     */
    @JvmField var recyclerView: RecyclerView? = null
    /**
     * Loaded only in onPlayerBound, so it stays null until the service has bound.
     */
    private var rotateAnimation: Animation? = null
    /**
     * A new instance is made on each rebuild of the list, so other code should not keep a
     * reference to an older one.
     */
    @JvmField var adapter: SongListAdapter? = null
    // Set by the observer of the service's playbackInfo (ActivityCallbacks 7): the item playing now
    @JvmField var songPopupData: MusicPlaybackInfo? = null
    /**
     * A single instance is kept in a field so that observing again after a rebind reuses the same
     * observer object.
     */
    private val playbackObserver = ActivityCallbacks(7, this)
    private val viewModel: ShareViewModel by viewModels()
    private var searchView: SearchView? = null
    private var searchMenuItem: MenuItem? = null
    /**
     * Assigned in onCreate before loadBannerAd, so the banner callbacks can log events.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    // The song whose row menu asked for a permission, used once the permission is granted
    private var menuSongItem: MusicItem? = null
    /**
     * Paired with playerListener so the listener can be removed from the same player it was added
     * to, even after the service hands over a different player.
     */
    private var listenedPlayer: ExoPlayer? = null
    private var playerListener: Player.Listener? = null
    private var bannerLayout: IronSourceBannerLayout? = null
    /**
     * Shows the banner container only once an ad has loaded and hides it again when loading fails;
     * each callback also sends an analytics event.
     */
    private val bannerListener = object : LevelPlayBannerListener {
        override fun onAdLoaded(adInfo: AdInfo?) {
            logAnalyticsEvent("onAdLoaded placement id is = ${adInfo?.adUnit}")
            binding?.bannerContainer?.visibility = View.VISIBLE
        }

        override fun onAdLoadFailed(error: IronSourceError?) {
            binding?.bannerContainer?.visibility = View.GONE
            logAnalyticsEvent("onAdLoadFailed placement id is = ${error?.errorMessage}")
        }

        override fun onAdClicked(adInfo: AdInfo?) {
            logAnalyticsEvent("onAdClicked placement id is = ${adInfo?.adUnit}")
        }

        override fun onAdScreenPresented(adInfo: AdInfo?) {}

        override fun onAdScreenDismissed(adInfo: AdInfo?) {}

        override fun onAdLeftApplication(adInfo: AdInfo?) {}
    }

    companion object {
        /**
         * Used as the queue size when the service or its queue is missing, so a tap then changes
         * nothing.
         */
        const val INITIAL_VALUE = 0
    }

    /**
     * Ordinals 0 to 4 and 7 redraw one row, 5 rebuilds the whole list from the service queue, and
     * any other value or null does nothing.
     */
    override fun onPlayingRowChanged(prpe: PlayingRowPositionEnum?) {
        when (prpe?.ordinal) {
            0, 1, 2, 3, 4, 7 -> {
                val items = playerService?.queueState?.items as? ArrayList<MusicItem>
                if (items != null) {
                    // Turning off the item animator makes the row redraw in place, without a
                    // change animation.
                    recyclerView?.itemAnimator = null
                    // Redraws the row at the last index of the queue, for example index 9 for a
                    // queue of 10 songs.
                    adapter?.notifyItemChanged(items.size - 1)
                }
            }

            // A cast that fails or a missing queue gives null, and setupSongList then leaves the
            // current list as it is.
            5 -> {
                val playlist = playerService?.queueState?.items as? ArrayList<MusicItem>
                setupSongList(playlist)
            }
            else -> {}
        }
    }

    override fun onDialogAction(di: DialogInterface?, dte: DialogTypeEnum?) {
        di?.dismiss()
    }

    override fun onSecondaryDialogAction(di: DialogInterface?, dte: DialogTypeEnum?) {
        di?.dismiss()
    }

    /**
     * The dialog is dismissed for every type, but only a delete confirmation whose payload is a
     * MusicItem goes on to delete; the item is the one passed to showConfirmDialog in onMenuClick.
     */
    override fun onDialogConfirmed(di: DialogInterface?, dte: DialogTypeEnum?, any: Any?) {
        di?.dismiss()
        if (dte == DialogTypeEnum.DELETE_SONG && any is MusicItem) {
            viewModel.deleteSong(this, any, playerService)
        }
    }

    /**
     * onBackPressed already destroys the banner and finishes the activity before the superclass
     * handles the up action.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * A new PermissionDialogHandler is made with this activity as its callback, so results for
     * codes 8, 9 and 16 come back in onPermissionsGranted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionDialogHandler(this, this).onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * A permission asked for by the song menu (8 ringtone, 9 cutter) or by the equalizer button
     * (16) was granted: that action goes on, for the song the menu was opened on.
     */
    override fun onPermissionsGranted(requestCode: Int) {
        val path = menuSongItem?.songRealPath
        when (requestCode) {
            8 -> AppUtils.openMp3Cutter(this, path, 2, false)
            9 -> AppUtils.openMp3Cutter(this, path, 1, false)
            // The equalizer screen opens only when the service has an equalizer; otherwise a toast
            // asks the user to play a song first.
            16 -> if (playerService?.equalizer != null) startActivity(Intent(this, EqualizerActivity::class.java))
            else showToast(getString(R.string.please_play_song_for_enable_equalizer))
        }
    }

    /**
     * The matcher is the tapped row's index in the list the adapter passed in, and it is used as
     * an index into the service queue.
     */
    override fun onSongClick(view: View, matcher: Int, list: ArrayList<MusicItem>) {
        // Guards against an index past the end of the tapped list, for example index 5 in a list
        // of 5.
        if (matcher >= list.size) return
        playerService?.let {
            val pos = matcher
            // currentPosition is set before the queue size check below, so it changes even when no
            // song is started.
            it.currentPosition = pos
            AppUtils.logDebug(
                it.TAG,
                "position is $pos and size is ${it.queueState?.items?.size} and title is ${it.queueState?.items?.get(pos)?.title} and uri is ${it.queueState?.items?.get(pos)?.songUri}"
            )
            // A second check against the service queue itself, as it can differ in size from the
            // tapped list.
            val size = (it.queueState?.items as? ArrayList<MusicItem>)?.size ?: INITIAL_VALUE
            if (size > pos) {
                // Tapping the song that is already playing only shows a toast and does not restart
                // it.
                val isCurrentlyPlayingSong = it.isCurrentlyPlaying(it.queueState?.items?.get(pos))
                if (!isCurrentlyPlayingSong) {
                    val songItem = it.queueState?.items?.get(pos)
                    it.currentItem = songItem
                    // Prepares the new item from the start, then rebinds audio effects to the
                    // player's current audio session and applies the repeat and shuffle modes
                    // again.
                    it.prepareAndSeek(0L, false)
                    it.seekPlayer(0f)
                    it.audioSessionId = it.player.audioSessionId
                    it.setupAudioEffects(it.audioSessionId)
                    it.applyRepeatMode()
                    it.applyShuffleMode()
                } else {
                    AppUtils.showToast(
                        it.application,
                        it.getString(R.string.song_is_already_running),
                        ToastEnum.LONG
                    )
                }
            }
        }
    }

    /**
     * Runs each time the service binds; the order matters because the list and observer need the
     * service, and the old listener must be removed before the new player gets one.
     */
    override fun onPlayerBound(player: ExoPlayer, service: PlayerMusicService?) {
        setupSongList(service?.queueState?.items as? ArrayList<MusicItem>)
        // The same observer each time, so a new bind does not add a second one
        service?.playbackInfo?.observe(this, playbackObserver)
        // Brings the album and list layouts in line with the flag kept in the view model.
        updatePlaylistVisibility()
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate)
        // The rotation starts only while the activity is visible, so a bind in the background
        // leaves the art still.
        if (isActivityVisible) {
            binding?.albumArt?.startAnimation(rotateAnimation)
        } else {
            binding?.albumArt?.clearAnimation()
        }
        binding?.playerView?.player = player
        // Removes the listener from the previously bound player so no player keeps two listeners
        // or a stale one.
        playerListener?.let { listenedPlayer?.removeListener(it) }
        listenedPlayer = player
        playerListener = PlayerListener(player, this).also { player.addListener(it) }
    }

    /**
     * Any failure while logging is swallowed, including use of firebaseAnalytics before onCreate
     * has set it.
     */
    fun logAnalyticsEvent(actionEvent: String) {
        try {
            firebaseAnalytics.logEvent(
                "PlayerActivity",
                Bundle().apply {
                    // Uses the stored country locale, or "IN" when none has been saved, next to
                    // the device's display country.
                    val countryLocate =
                        AppPreferences.preferences(this@PlayerActivity)
                            .getString("country_locale", null) ?: "IN"
                    putString(
                        "AdsFlow",
                        "event is $actionEvent and country locale is $countryLocate and country name is ${Locale.getDefault().displayCountry}"
                    )
                })
        } catch (e: Exception) {
            // Analytics failures are ignored
        }
    }

    /**
     * Each call creates a new banner and adds it to the container; onResume calls it again only
     * after onBackPressed has set updateFlag.
     */
    fun loadBannerAd() {
        bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER)
        bannerLayout?.let { banner ->
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // Inserted at index 0, so it sits before any other child of the container.
            binding?.bannerContainer?.addView(banner, 0, layoutParams)
            // The listener is attached before loadBanner so the load result reaches
            // bannerListener.
            banner.levelPlayBannerListener = bannerListener
            IronSource.loadBanner(banner)
        }
    }

    /**
     * Does nothing for a null list, leaving the previous adapter in place.
     */
    private fun setupSongList(items: ArrayList<MusicItem>?) {
        if (items != null) {
            // The grid setting is read from the preferences file named after the app string, key
            // is_list_as_grid, defaulting to a list.
            val sp = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE)
            val gridValue = sp.getBoolean("is_list_as_grid", false)
            adapter = SongListAdapter()
            recyclerView?.itemAnimator = null
            // Runs before the new layout manager and adapter are attached.
            AppUtils.clearRecyclerViewPool(recyclerView)
            // Grid mode uses a two-column staggered grid; otherwise a vertical list.
            recyclerView?.layoutManager =
                if (gridValue) StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                else LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            recyclerView?.adapter = adapter
            // The adapter is given this activity as its listener, so row taps and menus come back
            // to onSongClick and onMenuClick.
            adapter?.updateSongs(this, items, this, gridValue, TypeAdapterEnum.PLAYER_ADAPTER)
            // No row is refreshed when the playing song is not in the list.
            adapter?.let { a -> a.getPlayingPosition()?.let { a.notifyItemChanged(it) } }
        }
    }

    /**
     * When pendingDeleteFlag is true the info layout is shown in place of the album art, and the
     * reverse when it is false.
     */
    private fun updatePlaylistVisibility() {
        if (viewModel.pendingDeleteFlag) {
            binding?.albumLayout?.visibility = View.GONE
            binding?.infoLayout?.visibility = View.VISIBLE
        } else {
            binding?.albumLayout?.visibility = View.VISIBLE
            binding?.infoLayout?.visibility = View.GONE
        }
    }

    /**
     * Only request code 21 with RESULT_OK removes the pending item, on the IO dispatcher; any
     * other result leaves it in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 21) {
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.pendingDeleteItem?.let { it1 -> viewModel.removeItem(this@PlayerActivity, it1, playerService) }
            }
        }
    }

    /**
     * Besides leaving the screen, it sets updateFlag and destroys the banner, which makes onResume
     * load a new banner next time.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.updateFlag = true
        binding?.bannerContainer?.visibility = View.GONE
        IronSource.destroyBanner(bannerLayout)
        finish()
    }

    /**
     * binding must be set before recyclerView and the action bar are used, and analytics before
     * loadBannerAd, whose callbacks log events.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Player"
        binding = DataBindingUtil.setContentView<AbstractNowPlayingBinding>(this, R.layout.activity_player)
        recyclerView = binding?.listBinding?.recyclerView
        setupActionBar()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        loadBannerAd()
        // The background takes the theme saved when the screen opens; themes are picked on the
        // main screen.
        binding?.playLayout?.setBackgroundColor(resources.getColor(getTransparentThemeColor(this)))
        // After a delete, the pending item is cleared and the list is rebuilt from the service
        // queue, which stays unchanged while no service is bound.
        viewModel.songDeleted.observe(this) {
            viewModel.pendingDeleteItem = null
            setupSongList(playerService?.queueState?.items as? ArrayList<MusicItem>)
        }
        AppUtils.saveScreenFlow(this, "PlayerActivity")
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.player_menu, menu)
        menu?.let {
            // Search, equalizer, playlist and setting items are looked up by id; the search view
            // is wired to this activity for focus and text changes.
            searchView = it.findItem(R.id.pm_action_search_song_view)?.actionView as SearchView
            searchMenuItem = it.findItem(R.id.pm_action_search_song_view)
            searchView?.queryHint = resources?.getString(R.string.search_song_here)
            searchView?.setOnQueryTextFocusChangeListener(this)
            searchView?.setOnQueryTextListener(this)
        }
        val searchMenuItem: MenuItem = menu!!.findItem(R.id.pm_action_search_song_view)
        val equalizerMenu: MenuItem = menu.findItem(R.id.pm_equalizer)
        val playlistMenu: MenuItem = menu.findItem(R.id.pm_playlist)
        val settingMenu: MenuItem = menu.findItem(R.id.pm_setting)
        // The launched block runs on the main thread after this method returns, and sets item
        // visibility and the playlist icon from pendingDeleteFlag.
        lifecycleScope.launch(Dispatchers.Main) {
            if (searchMenuItem != null && equalizerMenu != null && playlistMenu != null && settingMenu != null) {
                if (viewModel.pendingDeleteFlag) {
                    searchMenuItem.isVisible = true
                    equalizerMenu.isVisible = false
                    playlistMenu.setIcon(R.drawable.ic_music_player_24dp)
                    settingMenu.isVisible = true
                } else {
                    searchMenuItem.isVisible = false
                    equalizerMenu.isVisible = true
                    playlistMenu.setIcon(R.drawable.ic_playlist_24dp)
                    settingMenu.isVisible = true
                }
            }
        }
        return true
    }

    /**
     * Losing focus closes the search and clears it.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            searchMenuItem?.collapseActionView()
            // Clearing the query goes through onQueryTextChange with an empty string, so the
            // filter is reset as well.
            searchView?.setQuery("", false)
        }
    }

    /**
     * Each row menu action is carried out on the song in the event; an item that is null or not a
     * MusicItem makes most actions do nothing.
     */
    override fun onMenuClick(action: MenuClickEvent) {
        when (action.menuAction) {
            MenuActionEnum.FAVORITE -> {
                lifecycleScope.launch(Dispatchers.IO) {
                    // doFavorite runs on the IO dispatcher; its result picks the toast: 1 means
                    // removed, 2 means added, and any other value shows none.
                    val isFavorite = AppRepository(application).doFavorite(action.musicItem as MusicItem?)
                    withContext(Dispatchers.Main) {
                        val message = when (isFavorite) {
                            1 -> getString(
                                R.string.remove_this_song_from_favorite_list_successfully
                            )
                            2 -> getString(
                                R.string.added_this_song_in_favorite_list_successfully
                            )
                            else -> null
                        }
                        message?.let { showToast(it) }
                        // Redraws the changed row through the same path that playback row updates
                        // use.
                        onPlayingRowChanged(PlayingRowPositionEnum.FAVORITE)
                    }
                }
            }
            MenuActionEnum.ADD_TO_PLAYLIST -> (action.musicItem as MusicItem?)?.let { showAddToPlaylistDialog(it) }
            MenuActionEnum.REMOVE_FROM_PLAYLIST -> {
                // A blank playlist name is written back through the view model, taking the song
                // out of its playlist.
                val item = action.musicItem as MusicItem?
                if (item != null) {
                    item.playListName = ""
                    viewModel.updateItem(item)
                    showToast(getString(R.string.remove_from_playlist) + " " + getString(R.string.alert_title_success))
                }
            }
            // Runs in a coroutine because addToPlayNext is called from inside one.
            MenuActionEnum.PLAY_NEXT -> lifecycleScope.launch {
                (action.musicItem as MusicItem?)?.let { playerService?.addToPlayNext(it) }
            }
            MenuActionEnum.ADD_TO_QUEUE -> (action.musicItem as MusicItem?)?.let { playerService?.addToPlaylist(it) }
            MenuActionEnum.SHARE -> {
                AppUtils.shareAudio(
                    this,
                    (action.musicItem as MusicItem?)?.songUri,
                    (action.musicItem as MusicItem?)?.title
                )
            }
            // The song goes to the dialog as its payload and comes back in onDialogConfirmed if
            // the user agrees.
            MenuActionEnum.DELETE -> {
                showConfirmDialog(
                    getString(R.string.are_you_sure),
                    getString(R.string.delete_this_song),
                    getString(R.string.yes),
                    getString(R.string.no),
                    true,
                    this,
                    DialogTypeEnum.DELETE_SONG,
                    action.musicItem as MusicItem?
                )
            }
            MenuActionEnum.RING_CUTTER -> {
                // Saved first, so that if permission has to be asked, onPermissionsGranted can
                // still find the song.
                menuSongItem = action.musicItem as MusicItem?
                val status = PermissionDialogHandler(this, this).requestStoragePermissions(8)
                // When permission is already held, the cutter opens at once; otherwise it opens
                // from onPermissionsGranted after the user grants it.
                if (status) {
                    (action.musicItem as MusicItem?)?.let {
                        // The ringtone and cutter branches differ only in the request code and
                        // the mode argument passed to the cutter.
                        AppUtils.openMp3Cutter(
                            this,
                            it.songRealPath,
                            2,
                            false
                        )
                    }
                }
            }
            MenuActionEnum.MP3_CUTTER -> {
                menuSongItem = action.musicItem as MusicItem?
                val status = PermissionDialogHandler(this, this).requestStoragePermissions(9)
                if (status) {
                    (action.musicItem as MusicItem?)?.let {
                        AppUtils.openMp3Cutter(
                            this,
                            it.songRealPath,
                            1,
                            false
                        )
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.pm_playlist -> {
                // Toggles between album art and the song list, then rebuilds the menu so
                // onCreateOptionsMenu runs again with the new flag.
                viewModel.pendingDeleteFlag = !viewModel.pendingDeleteFlag
                updatePlaylistVisibility()
                // Also closes and clears any open search, which resets the filter.
                invalidateOptionsMenu()
                searchMenuItem?.collapseActionView()
                searchView?.setQuery("", false)
            }
            R.id.pm_setting -> {
                val view = findViewById<View>(R.id.pm_setting) as View
                // Both values are null until playback info has been observed, and they are passed
                // to the popup as they are.
                val position = songPopupData?.position
                val musicItem = songPopupData?.musicItem
                lifecycleScope.launch(Dispatchers.Main) {
                    showBaseSettingMenuPopup(
                        view,
                        position,
                        musicItem,
                        false,
                        this@PlayerActivity
                    )
                }
            }
            R.id.pm_equalizer -> {
                // Request code 16 matches the equalizer branch of onPermissionsGranted, which
                // repeats this check once permission is granted.
                val status = PermissionDialogHandler(
                    this,
                    this
                ).requestStoragePermissions(16)
                if (status) {
                    if (playerService?.equalizer != null) {
                        val intent = Intent(this, EqualizerActivity::class.java)
                        startActivity(intent)
                    } else {
                        val message = getString(R.string.please_play_song_for_enable_equalizer)
                        showToast(message)
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onDestroy() {
        // Detaches the listener so the player no longer calls back into a destroyed activity.
        playerListener?.let { listenedPlayer?.removeListener(it) }
        playerListener = null
        listenedPlayer = null
        super.onDestroy()
    }

    override fun onQueryTextChange(value: String?): Boolean {
        // An empty query, as when the search closes, shows the whole queue again.
        if (value != null) {
            adapter?.let { SongFilter(it).filter(value) }
        }
        return false
    }

    /**
     * Submitting does nothing more, because onQueryTextChange already filters as the user types.
     */
    override fun onQueryTextSubmit(s: String?): Boolean = false

    override fun onResume() {
        super.onResume()
        // The flag makes a new banner load only when returning after onBackPressed destroyed the
        // previous one, and is reset so it loads once.
        if (viewModel.updateFlag) {
            viewModel.updateFlag = false
            loadBannerAd()
        }
        IronSource.onResume(this)
    }

    /**
     * Stops the album art rotation; end leaves it unchanged.
     */
    override fun pause() {
        binding?.albumArt?.clearAnimation()
    }

    override fun end() {}

    /**
     * onPlaybackStopped starts the rotation again and onPlaybackUpdated stops it.
     */
    override fun onPlaybackStopped() {
        binding?.albumArt?.startAnimation(rotateAnimation)
    }

    override fun onPlaybackUpdated() {
        binding?.albumArt?.clearAnimation()
    }

    /**
     * Each shuffle and repeat change is applied to the player and saved to preferences, as long as
     * the activity reference is not null.
     */
    private inner class PlayerListener(private val player: ExoPlayer, private val activity: PlayerActivity?) : Player.Listener {
        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
            // The new shuffle state is set on the player again, then stored under
            // is_shuffle_mode_enabe.
            player.setShuffleModeEnabled(shuffleModeEnabled)
            activity?.let { AppPreferences.editor(it).putBoolean("is_shuffle_mode_enabe", shuffleModeEnabled).apply() }
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
            when (repeatMode) {
                Player.REPEAT_MODE_OFF -> {
                    // Turning off repeat mode
                    player.repeatMode = Player.REPEAT_MODE_OFF
                    activity?.let { AppPreferences.editor(it).putInt("repeat_modes", Player.REPEAT_MODE_OFF).apply() }
                }
                Player.REPEAT_MODE_ONE -> {
                    // Repeating the same song
                    player.repeatMode = Player.REPEAT_MODE_ONE
                    activity?.let { AppPreferences.editor(it).putInt("repeat_modes", Player.REPEAT_MODE_ONE).apply() }
                }
                // A mode value of 5 is handled the same as REPEAT_MODE_ALL and stored as that
                // constant; any other value is neither applied nor saved.
                Player.REPEAT_MODE_ALL, 5 -> {
                    // Repeating all songs in a playlist
                    player.repeatMode = Player.REPEAT_MODE_ALL
                    activity?.let { AppPreferences.editor(it).putInt("repeat_modes", Player.REPEAT_MODE_ALL).apply() }
                }
            }
        }
    }
}
