/*
 * Provides a shared base for the player's screens that binds each started activity to
 * PlayerMusicService, hands the bound service and its ExoPlayer to subclasses, and builds the
 * common dialogs and popup menus. onStart binds with BIND_AUTO_CREATE; when the connection
 * arrives, serviceConnection stores the service and player, calls the abstract onPlayerBound, and
 * attaches observers to the service's and ShareViewModel's LiveData, and onStop unbinds again. The
 * companion keeps a registry of created activities so they can all be finished in one call. The
 * dialog and popup builders pass Ref holders to separate listener classes, so those listeners can
 * reach views and dialogs that are only created after the listeners are. Final overrides fix the
 * locale handling and the slide transitions for every subclass.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RadioButton

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelnotra.mp3player.foldermusicplayer.R
import app.callbacks.MenuListener
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.enums.DialogTypeEnum
import com.pelnotra.mp3player.foldermusicplayer.enums.PlayingRowPositionEnum
import com.pelnotra.mp3player.foldermusicplayer.enums.ToastEnum
import app.heading.TitleItem
import com.pelnotra.mp3player.foldermusicplayer.repository.AppRepository
import com.pelnotra.mp3player.foldermusicplayer.service.PlayerMusicService
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.view_model.ShareViewModel

import app.callbacks.DialogEventCallbacks
import app.callbacks.MediaPlaybackController
import app.callbacks.PlayingRowController
import app.databinding.AddToPlaylistLayoutBinding
import app.databinding.BaseContextMenuBinding
import app.databinding.SortDialogBaseBinding
import app.ui.listeners.PlaylistToggleClickListener
import app.util.GradientUtils
import app.util.ImageUtils
import app.util.LocaleUtils
import app.language.LanguageViewModel.LanguageCodes
import app.ui.listeners.DeleteClickListener
import app.ui.listeners.DialogClickListener
import app.ui.listeners.DialogDismissClickListener
import app.ui.listeners.DialogTypeClickListener
import app.ui.listeners.FavoriteMenuClickListener
import app.ui.listeners.FolderListObserver
import app.ui.listeners.ListDataDispatcher
import app.ui.listeners.LiveDataDispatcher
import app.ui.listeners.MenuActionClickListener
import app.ui.listeners.OrderChangeListener
import app.ui.listeners.PlaylistItemClickListener
import app.ui.listeners.PopupMenuClickListener2
import app.ui.listeners.ShareClickListener
import app.ui.listeners.SortConfirmClickListener
import app.ui.listeners.SortRadioClickListener
import ui.click.ViewClickListener
import app.callbacks.ActivityCallbacks
import app.theme.ThemeViewModel
import app.transform.BlurTransformation
import event.MenuClickEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref
import java.util.Locale

/**
 * Subclasses must implement onPlayerBound; the callback interface methods below are empty by
 * default and stay open, so a subclass overrides only the events it needs.
 */
abstract class BaseActivity : AppCompatActivity(), MediaPlaybackController,
    DialogEventCallbacks, PlayingRowController, MenuListener {

    /**
     * State shared by every instance of every subclass, since it lives in the companion rather
     * than on an activity.
     */
    companion object {
        /** The song the service plays now (its playbackInfo). */
        @JvmField
        var currentSong: MusicItem? = null
        /** Whether the service is playing. */
        @JvmField
        var isActivityVisible: Boolean = false
        /**
         * Holds every activity between onCreate and onDestroy; it is only read by
         * dismissActivities.
         */
        private val openActivities = ArrayList<BaseActivity>()

        /** Closes every open screen; the service calls it when playback stops for good. */
        @JvmStatic
        fun dismissActivities() {
            // Iterates over a copy, so removals from openActivities during the loop cannot disturb
            // the iteration.
            for (activity in ArrayList(openActivities)) activity.finish()
        }

       /**
        * Logs through AppUtils.logDebug under the given tag.
        */
       fun logMessage(tag: String?, msg: String) {
            // A null tag becomes the literal text "null", because Kotlin's toString on a null
            // reference returns "null", so logging never fails on a missing tag.
            AppUtils.logDebug(tag.toString(), msg)
        }

        /**
         * Accepts nullable radios so callers can pass binding fields directly.
         */
        @JvmStatic
        fun uncheckAll(vararg radios: RadioButton?) {
            // Null entries are skipped; every non-null radio ends up unchecked.
            for (rb in radios) rb?.isChecked = false
        }

    }

    /**
     * Scoped to this activity, so it survives configuration changes and is shared by anything that
     * asks for it through the same activity.
     */
    val shareViewModel: ShareViewModel by viewModels()
    /**
     * Set to this activity in onStart and in startPlayerService.
     */
    @JvmField
    var selfRef: BaseActivity? = null
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected.
     */
    @JvmField
    var playerService: PlayerMusicService? = null
    /**
     * Taken from the service at connection time and passed to onPlayerBound.
     */
    var player: ExoPlayer? = null
    /**
     * True only after onServiceConnected has run; onStop uses it to decide whether to unbind.
     */
    var serviceBound = false
    /**
     * Assigned together with selfRef, always to this same activity.
     */
    @JvmField
    var hostActivity: BaseActivity? = null
    /**
     * Called from onServiceConnected after playerService, player and serviceBound are set, and
     * only when the service exposes a non-null player.
     */
    abstract fun onPlayerBound(exoPlayer: ExoPlayer, service: PlayerMusicService?)
    override fun onPlaybackUpdated() {
    }

    override fun onPlayingRowChanged(prpe: PlayingRowPositionEnum?) {
    }

     /**
      * Shows the action bar with the up arrow; does nothing when the theme supplies no action bar.
      */
     fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
        }
    }

    /**
     * Returns a colour resource id, not a colour value, which is why callers pass it through
     * getColor before use.
     */
    fun getThemeColor(): Int {
        return ThemeViewModel.getThemeColor(this)
    }

    /**
     * Fills albumCover through ImageUtils and, when a background view is given, picks its source
     * in this order: the theme gradient, then a saved background image, then the blurred album
     * art, then a default drawable.
     */
    fun loadBackgroundImage(
        albumCover: ImageView?,
        background: ImageView? = null,
        isOpen: Boolean = false, musicItem: MusicItem? = null
    ) {
        albumCover?.let {
            ImageUtils.loadAlbumArt(it, this,musicItem)
        }
        // The background is only touched when a view is passed; albumCover and background are
        // handled independently.
        background?.let { bg ->
            val signatureKey = AppPreferences.getString(this, "background_image")

            // Any non-zero theme position means a gradient theme, and the saved background image
            // is ignored.
            if (AppPreferences.getThemePosition(this) != 0) {
                val selectedIndex = AppPreferences.getThemePosition(this)
                // The theme position is used directly as the index into the gradient list, so it
                // must be a valid index for that list.
                val gradientRes = GradientUtils.getGradientDrawables(this)[selectedIndex]
                // Positions above 6 load without the cross-fade; for example, position 3 fades in
                // through ImageUtils.loadInto, while position 8 goes straight into the view.
                if (selectedIndex > 6) {
                    Glide.with(this).load(gradientRes).centerCrop().into(bg)
                } else {
                    val gradientGlide = Glide.with(this).load(gradientRes).centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                    ImageUtils.loadInto(bg, gradientGlide)
                }
            } else {

                // The theme position is already known to be 0 in this branch, so only the saved image key
                // decides it.
                if (AppUtils.isNotBlankString(signatureKey) && AppPreferences.getThemePosition(this) == 0) {
                    // The signature comes from the current time, so Glide gets a new cache key on
                    // every call and loads the saved image afresh instead of reusing a cached
                    // copy.
                    val glide = Glide.with(this).load(signatureKey).centerCrop()
                        .signature(
                            ObjectKey(
                                System.currentTimeMillis().toString()
                            )
                        )
                        .transition(DrawableTransitionOptions.withCrossFade())
                    ImageUtils.loadInto(bg, glide)
                } else {
                    // The path is resolved up front but only used when the song has an album image
                    // URI.
                    val uriPath = ImageUtils.resolveStoragePath(this, musicItem?.albumImgUri)
                    if (musicItem?.albumImgUri != null) {

                        // Downscales to 200 by 200 before the centre crop and blur, which keeps
                        // the blur work small.
                        val glide = Glide.with(this).load(uriPath)
                            .override(200, 200)
                            .transition(DrawableTransitionOptions.withCrossFade())

                        ImageUtils.loadInto(
                            bg,
                            glide.transform(MultiTransformation(CenterCrop(), BlurTransformation(this)))
                        )
                    } else {
                        // With no album image URI, the song's default art is loaded, with
                        // R.drawable.bg1 passed to ImageUtils.loadDrawable alongside it, and it
                        // gets the same size, crop and blur as the album art.
                        val glide = Glide.with(this)
                            .load(
                                ImageUtils.loadDrawable(
                                    this, musicItem?.defaultAlbumArt ?: null,
                                    R.drawable.bg1
                                )
                            ).override(200, 200)
                            .transition(DrawableTransitionOptions.withCrossFade())
                        ImageUtils.loadInto(
                            bg,
                            glide.transform(MultiTransformation(CenterCrop(), BlurTransformation(this)))
                        )
                    }
                }
            }
        }
    }
    /**
     * Both text and icon tints are a single colour for every state, so selected and unselected
     * items look the same.
     */
    fun tintBottomNavigation(nav: BottomNavigationView?) {
        nav?.itemTextColor = ColorStateList.valueOf(
            ContextCompat.getColor(this, getThemeColor())
        )
        nav?.itemIconTintList = ColorStateList.valueOf(
            ContextCompat.getColor(this, getThemeColor())
        )
    }

    /**
     * Builds a non-cancelable dialog for choosing or creating a playlist for musicItem; the
     * listener classes receive the Ref holders rather than values, because the dialog itself only
     * exists after show().
     */
    fun showAddToPlaylistDialog(musicItem: MusicItem) {
        // Handed to FolderListObserver, so the observer and the dialog code share one list
        // reference.
        val playlistItems = Ref.ObjectRef<ArrayList<TitleItem>>()
        var dialogBuilder: androidx.appcompat.app.AlertDialog.Builder? = null
        val binding = Ref.ObjectRef<AddToPlaylistLayoutBinding>()
        dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(this)
        binding.element =
            DataBindingUtil.inflate(layoutInflater, R.layout.add_to_playlist_layout, null, false)
        val color =
            resources.getColor(getThemeColor())
        binding.element?.titleText?.setBackgroundColor(color)
        binding.element?.createHeader?.setBackgroundColor(color)
        binding.element?.okPlaylist?.setBackgroundColor(color)
        binding.element?.cancelPlaylist?.setBackgroundColor(color)
        // The observer is registered against the activity's lifecycle, not the dialog's, and each
        // call to this method registers another one.
        shareViewModel.playlistNames.observe(this, FolderListObserver(playlistItems, binding, this))
        dialogBuilder.setView(binding.element?.root)
        // Back presses and outside touches cannot close it; only the list item, OK and cancel
        // listeners, which each hold alertDialog, can.
        dialogBuilder.setCancelable(false)
        val alertDialog = Ref.ObjectRef<androidx.appcompat.app.AlertDialog>()
        // Filled before any listener below is attached, so a click can always reach the shown
        // dialog.
        alertDialog.element = dialogBuilder.show()
        binding.element?.playlistListView?.onItemClickListener =
            PlaylistItemClickListener(musicItem, this, binding, alertDialog)
        // The header opens the name field; OK files the song under the typed name.
        binding.element?.okPlaylist?.setOnClickListener(PopupMenuClickListener2(musicItem, this, binding, alertDialog))
        // Cancel gets the same dismiss listener and code 0 as the sorting dialog's cancel button.
        binding.element?.cancelPlaylist?.setOnClickListener(DialogDismissClickListener(alertDialog, 0))
        // The header is handed the binding together with the code 2.
        binding.element?.createHeader?.setOnClickListener(ViewClickListener(2, binding))

    }

    /**
     * Builds a two-button dialog; both buttons report to myListener with the same type, and the
     * positive button also carries menuButton.
     */
    fun showConfirmDialog(
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        isCancellable: Boolean,
        myListener: DialogEventCallbacks,
        type: DialogTypeEnum?,
        menuButton: MusicItem?
    ) {
        AppUtils.createAlertDialogBuilder(this).apply {
            // A null message or title simply leaves that part of the dialog unset.
            message?.let { msg -> setMessage(msg) }
            title?.let { ttl -> setTitle(ttl) }
            setCancelable(isCancellable)
            setPositiveButton(positiveText,
                DialogClickListener(myListener,type,menuButton))
            setCancelable(isCancellable)
            setNegativeButton(negativeText,
                DialogTypeClickListener(myListener, type))
        }.show()
    }

    /**
     * Final, so every subclass gets the same locale override.
     */
    final override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // The saved language only changes the override configuration on API 21 to 25; on other
        // versions the configuration passes through unchanged.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT <= 25) {
            val code = LanguageCodes.getSavedLanguageCode(this)
            if (AppUtils.isNotBlankString(code)) {
                // A blank saved code keeps the system locale; otherwise the code becomes a Locale,
                // for example "fr" gives French.
                val locale = Locale(code)
                overrideConfiguration?.setLocale(locale)
            }
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * When newBase is null, super.attachBaseContext is never called,
     * so the activity has no base context in that case.
     */
    final override fun attachBaseContext(newBase: Context?) {
        // Reads the saved language code from the incoming context and, when it is not blank,
        // attaches a context that LocaleUtils builds for that locale.
        val code = LanguageCodes.getSavedLanguageCode(newBase)
        if (AppUtils.isNotBlankString(code)) {
            val locale = Locale(code)
            newBase?.let {
                LocaleUtils.createLocaleContext(it, locale).let { context ->
                    super.attachBaseContext(context)
                }
            }
        }
    }

    /**
     * Registers the activity in openActivities after the framework setup, so dismissActivities can
     * finish it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openActivities.add(this)
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so the registry never holds a destroyed activity.
        openActivities.remove(this)
        super.onDestroy()
    }

    /**
     * Binds on every start; the pairing with onStop keeps the binding limited to the visible
     * period.
     */
    final override fun onStart() {
        super.onStart()
        selfRef = this
        hostActivity = this
        val serviceIntent = PlayerMusicService.IntentFactory.createIntent(this, false)
        // The same extra is added in startPlayerService, so the service sees the same flag on both
        // paths.
        serviceIntent.putExtra("is_binding", true)
        // BIND_AUTO_CREATE creates the service if it is not already running; the result arrives
        // later in serviceConnection.
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE)
    }

    override fun onStop() {
        super.onStop()
        // Unbinds only when the connection has completed; serviceBound is reset so a second stop
        // does nothing.
        if (serviceBound) {
            unbindService(serviceConnection)
            serviceBound = false
        }
    }

    /**
     * Created once per activity, which lets onServiceConnected pass the same instances each time
     * it runs.
     */
    private val playStateObserver = ActivityCallbacks(0, this)
    private val playModeObserver = LiveDataDispatcher(0, this)
    /**
     * Does nothing with the list; its only effect is that musicItems has an active observer while
     * the activity is started.
     */
    private val musicItemsObserver = Observer<List<MusicItem>> { }
    private val playbackInfoObserver = ListDataDispatcher(0, this)

    /**
     * Shared by onStart, onStop and startPlayerService, so they all bind and unbind the same
     * connection.
     */
    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast assumes the binder is PlayerMusicService's own binder; any other binder
            // would throw ClassCastException.
            playerService = (service as PlayerMusicService.PlayerMusicServiceBinder).service
            player = playerService?.player
            // Set before onPlayerBound runs, so subclasses see a fully connected state inside that
            // callback.
            serviceBound = true
            player?.let { onPlayerBound(it, this@BaseActivity.playerService) }

            // Observers are tied to this activity's lifecycle, so they stop when it is destroyed;
            // each is one instance, which a reconnection does not register twice.
            playerService?.playState?.observe(this@BaseActivity, playStateObserver)
            // ShareViewModel's LiveData is observed here rather than in onCreate, so it is only
            // watched once the service is connected.
            shareViewModel.playMode.observe(this@BaseActivity, playModeObserver)
            shareViewModel.musicItems.observe(this@BaseActivity, musicItemsObserver)
            playerService?.playbackInfo?.observe(this@BaseActivity, playbackInfoObserver)
        }

        // Android calls this when the service connection is lost, for example if its process dies,
        // not on a normal unbindService.
        override fun onServiceDisconnected(name: ComponentName?) {
            serviceBound = false
            playerService = null
        }
    }




    /**
     * Builds the per-song popup menu anchored under view; it returns without showing anything when
     * fragmentData is null.
     */
    fun showBaseSettingMenuPopup(
        view: View,
        fragId: Int?, fragmentData: MusicItem?, isPlaylistMode: Boolean, menuListener: BaseActivity
    ) {
        val binding = Ref.ObjectRef<BaseContextMenuBinding>()
        binding.element =
            DataBindingUtil.inflate(layoutInflater, R.layout.setting_menu, null, false)
        // This line dereferences binding.element without a safe call.
        binding.element.mainLayout?.setBackgroundColor(resources.getColor(getThemeColor()))

        // The play-next and add-to-queue rows are only offered while the player is actually
        // playing.
        if (player?.isPlaying == true) {
            binding.element?.playNextLayout?.visibility = View.VISIBLE
            binding.element?.addToQueueLayout?.visibility = View.VISIBLE
        } else {
            binding.element?.playNextLayout?.visibility = View.GONE
            binding.element?.addToQueueLayout?.visibility = View.GONE
        }

        if (fragmentData != null) {
            val filePath = fragmentData.songUri
            if (filePath != null) {
                // Launched on Main, so the favourite lookup finishes after this method returns and
                // the popup may show the layout's default labels briefly before they are updated.
                lifecycleScope.launch(Dispatchers.Main) {
                    val repo = AppRepository(shareViewModel.getApplication())
                    val isFavorite = repo.isFavoriteSong(filePath)
                    // A song that is already a favourite gets the unfavourite label and icon, so
                    // the same row toggles the state.
                    if (isFavorite) {
                        binding.element?.favoriteText?.text = getString(R.string.un_favorite)
                        binding.element?.favoriteIcon?.setImageResource(R.drawable.ic_unfavorite)
                    } else {
                        binding.element?.favoriteText?.text = getString(R.string.favorite)
                        binding.element?.favoriteIcon?.setImageResource(R.drawable.ic_favorite)
                    }
                }
            } else {
                binding.element?.favoriteText?.text = getString(R.string.favorite)
                binding.element?.favoriteIcon?.setImageResource(R.drawable.ic_favorite)
            }
            // In playlist mode the row removes the song; otherwise it adds it.
            if (isPlaylistMode) {
                binding.element?.playlistText?.text = getString(R.string.remove_from_playlist)
                // setImageResource returns Unit, so "?: return" only fires when the binding or the
                // icon view is null, and the method then ends without showing a popup.
                binding.element?.playlistIcon?.setImageResource(
                    R.drawable.ic_dialog_decline
                ) ?: return
            } else {
                binding.element?.playlistText?.text = getString(R.string.add_to_playlist)
                binding.element?.playlistIcon?.setImageResource(R.drawable.ic_add) ?: return
            }
        } else {
            // No song means no menu at all.
            return
        }

        // Held in a Ref so every row listener can dismiss the same window.
        val popupWindow = Ref.ObjectRef<PopupWindow>()
        // The final true makes the window focusable, so it takes key events such as back.
        popupWindow.element = PopupWindow(
            binding.element?.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        // Giving the window a background drawable together with isOutsideTouchable lets a touch
        // outside close the popup.
        popupWindow.element.setBackgroundDrawable(BitmapDrawable())
        popupWindow.element?.isOutsideTouchable = true

        // When the anchor's screen rect cannot be found, the popup is never shown, although the
        // listeners below are still attached.
        val coordinates = AppUtils.getViewRectOnScreen(view)
        coordinates?.let {
            popupWindow.element?.dismiss()
            // Places the popup's top-left corner at the anchor's left edge and bottom edge, that
            // is, directly below the view.
            popupWindow.element?.showAtLocation(view, Gravity.TOP or Gravity.LEFT, coordinates.left, coordinates.bottom)
        }

        binding.element?.favoriteLayout?.setOnClickListener(
            FavoriteMenuClickListener(popupWindow, this, menuListener, fragId, fragmentData)
        )
        binding.element?.addToPlaylistLayout?.setOnClickListener(
            PlaylistToggleClickListener(popupWindow, this, isPlaylistMode, menuListener, fragId, fragmentData)
        )
        // MenuActionClickListener serves both play next (0) and ringtone maker (1); the trailing
        // number tells it which row was tapped.
        binding.element?.playNextLayout?.setOnClickListener(
            MenuActionClickListener(popupWindow, menuListener, fragId, fragmentData, 0)
        )
        // PopupMenuClickListener2 likewise serves add to queue (0) and the MP3 cutter (1).
        binding.element?.addToQueueLayout?.setOnClickListener(
            PopupMenuClickListener2(popupWindow, menuListener, fragId, fragmentData, 0)
        )
        binding.element?.shareLayout?.setOnClickListener(
            ShareClickListener(popupWindow, menuListener, fragId, fragmentData)
        )
        binding.element?.deleteLayout?.setOnClickListener(
            DeleteClickListener(popupWindow, this, menuListener, fragId, fragmentData)
        )
        binding.element?.ringtoneMakerLayout?.setOnClickListener(
            MenuActionClickListener(popupWindow, menuListener, fragId, fragmentData, 1)
        )
        binding.element?.mp3CutterLayout?.setOnClickListener(
            PopupMenuClickListener2(popupWindow, menuListener, fragId, fragmentData, 1)
        )
    }


    /**
     * Builds a non-cancelable sort dialog whose radios start from the saved "sorting_by" value and
     * whose checkbox starts from the saved "order_by" value; the choice is applied by
     * SortConfirmClickListener.
     */
    fun showSortingDialog() {
        // Starts false whatever is stored, and only OrderChangeListener changes it.
        val isAscending = Ref.BooleanRef()
        // Starts false and is handed to SortConfirmClickListener as it is.
        val isFolderMode = Ref.BooleanRef()

        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(this)
        val binding =
            // inflate the dialog layout
            DataBindingUtil.inflate<SortDialogBaseBinding>(layoutInflater, R.layout.songlist_sorting_layout, null, false)
        // get the colours according to the theme theme
        val color = resources.getColor(getThemeColor())
        // assigning the colors ti views accordingly
        binding.titleText?.setBackgroundColor(color)
        binding.okButton?.setBackgroundColor(color)
        binding.cancelButton?.setBackgroundColor(color)
        // take reference to all linear layout containers for handling clicks behavior
        val sortByNameContainer = binding.sortByNameLayout
        val sortByDateContainer = binding.sortByDateLayout
        val sortByDurationContainer = binding.sortByDurationLayout
        val sortBySizeContainer = binding.sortBySizeLayout
        val sortByArtistContainer = binding.sortByArtistLayout
        // accessing the radio buttons for handling the individual state
        val sortByNameRadio = Ref.ObjectRef<RadioButton>()
        sortByNameRadio.element = binding.sortByNameRadio
        val sortByDateRadio = Ref.ObjectRef<RadioButton>()
        sortByDateRadio.element = binding.sortByDateRadio
        val sortByDurationRadio = Ref.ObjectRef<RadioButton>()
        sortByDurationRadio.element = binding.sortByDurationRadio
        val sortBySizeRadio = Ref.ObjectRef<RadioButton>()
        sortBySizeRadio.element = binding.sortBySizeRadio
        val sortByArtistRadio = Ref.ObjectRef<RadioButton>()
        sortByArtistRadio.element = binding.sortByArtistRadio
        // checkbox for ascending and descending order sorting
        val decendingOrderCheckbox = Ref.ObjectRef<CheckBox>()
        decendingOrderCheckbox.element = binding.decendingOrderCheckBox
        // alertDialog buttons
        val okButton = binding.okButton
        val cancelButton = binding.cancelButton
        // Read before any listener is attached, so restoring the saved state does not trigger the
        // listeners.
        var sortBy = AppPreferences.getString(this, "sorting_by")
        var orderBy = AppPreferences.getBoolean(this, "order_by")
        // this code should never be executed,
        // just to avoid the null value is got stored in sharedPreference
        if (sortBy == null) {
            // Writes "name" back so that later reads return a value as well.
            AppPreferences.putString(this, "sorting_by", "name")
            sortBy = AppPreferences.getString(this, "sorting_by")
        }
        // setting the radio check according to the stored preference
        when (sortBy) {
            "name" -> sortByNameRadio.element?.isChecked = true
            "date" -> sortByDateRadio.element?.isChecked = true
            "duration" -> sortByDurationRadio.element?.isChecked = true
            "size" -> sortBySizeRadio.element?.isChecked = true
            "artist" -> sortByArtistRadio.element?.isChecked = true
            else -> sortByNameRadio.element?.isChecked = true
        }
        // setting the check of checkbox according to stored preference
        decendingOrderCheckbox.element?.isChecked = orderBy

        // handling the click behavior of linear container layouts which contains
        // radio buttons
        sortByNameContainer?.setOnClickListener(SortRadioClickListener(isAscending, sortByNameRadio,
            this, sortBySizeRadio, sortByDateRadio, sortByDurationRadio, sortByArtistRadio, 0
        ))
        // Each listener receives its own radio first, then the other four radios, then a code; the
        // codes vary between the container and radio listeners.
        sortByDateContainer?.setOnClickListener(SortRadioClickListener(isAscending, sortByDateRadio,
            this, sortByNameRadio, sortBySizeRadio, sortByDurationRadio, sortByArtistRadio, 1))
        sortByDurationContainer?.setOnClickListener(
            SortRadioClickListener(isAscending, sortByDurationRadio, this,
                sortByNameRadio, sortBySizeRadio, sortByDateRadio, sortByArtistRadio, 0
        ))
        sortBySizeContainer?.setOnClickListener(SortRadioClickListener(
            isAscending, sortBySizeRadio, this, sortByNameRadio,
            sortByDurationRadio, sortByDateRadio, sortByArtistRadio, 0
        ))
        sortByArtistContainer?.setOnClickListener(SortRadioClickListener(isAscending, sortByArtistRadio,
            this, sortByNameRadio, sortByDateRadio, sortBySizeRadio, sortByDurationRadio, 0
        ))
        // handling the click events of radio buttons
        sortByNameRadio.element?.setOnClickListener(
            SortRadioClickListener(
                isAscending, sortByNameRadio, this, sortByDateRadio,
                sortBySizeRadio, sortByDurationRadio, sortByArtistRadio, 2
            )
        )
        sortByDateRadio.element?.setOnClickListener(SortRadioClickListener(
            isAscending, sortByDateRadio, this, sortByNameRadio,
            sortBySizeRadio, sortByDurationRadio, sortByArtistRadio, 1
        ))
        sortByDurationRadio.element?.setOnClickListener(SortRadioClickListener(
            isAscending, sortByDurationRadio, this, sortByNameRadio,
            sortBySizeRadio, sortByDateRadio, sortByArtistRadio, 1))
        sortBySizeRadio.element?.setOnClickListener(SortRadioClickListener(isAscending, sortBySizeRadio,
            this, sortByNameRadio, sortByDurationRadio, sortByDateRadio, sortByArtistRadio, 1))
        sortByArtistRadio.element?.setOnClickListener(SortRadioClickListener(isAscending, sortByArtistRadio,
            this, sortByNameRadio, sortByDateRadio, sortBySizeRadio, sortByDurationRadio, 3))
        // handling thr check box change listener for checkbox
        decendingOrderCheckbox.element?.setOnCheckedChangeListener(OrderChangeListener(isAscending))
        // assign the dialog view layout
        dialogBuilder.setView(binding.root)
        // Only OK and cancel, which both hold alertDialog, close the dialog.
        dialogBuilder.setCancelable(false)
        // shows the alert dialog
        val alertDialog = Ref.ObjectRef<androidx.appcompat.app.AlertDialog>()
        // The dialog is shown before OK and cancel get their listeners, so the holder is already
        // filled when they run.
        alertDialog.element = dialogBuilder.show()
        // handling the click behavior of confirm and cancel buttons
        okButton?.setOnClickListener(SortConfirmClickListener(sortByNameRadio, this,
            sortByDateRadio, sortByDurationRadio, sortBySizeRadio, sortByArtistRadio,
            decendingOrderCheckbox, isFolderMode, isAscending, alertDialog))
        // Cancel only dismisses, so nothing is saved.
        cancelButton?.setOnClickListener(DialogDismissClickListener(alertDialog, 0))
    }


    /**
     * Always uses the long duration.
     */
    fun showToast(msg: String) {
        AppUtils.showToast(this, msg, ToastEnum.LONG)
    }


    /**
     * This function is used to start a service, it takes a parameter as intent information
     * @param playerIntent
     */
    fun startPlayerService(playerIntent: Intent) {
        // Sets the same references onStart does, because the service may be started before a
        // rebind.
        selfRef = this
        hostActivity = this
        // intent extra binding
        playerIntent.putExtra("is_binding", true)
        // From Android 8.0 (API 26) a background start must go through startForegroundService,
        // which requires the service to call startForeground shortly afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            startForegroundService(playerIntent)
        else
            startService(playerIntent)

        // Binds on the same connection as onStart, so onServiceConnected handles both paths.
        bindService(
            playerIntent, serviceConnection,
            BIND_AUTO_CREATE
        )
    }

    /**
     * Empty by default; subclasses override it to react when playback stops.
     */
    override fun onPlaybackStopped() {
    }

    override fun onMenuClick(e: MenuClickEvent) {
    }

    /**
     * Empty by default; subclasses override it to react to song changes.
     */
    override fun onSongChanged() {
    }
    /**
     * Closing slides the screen out to the right, which is the reverse of the forward transition
     * used when an activity is started.
     */
    final override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
    /**
     * Forward navigation slides the new screen in from the right; it is final so every subclass
     * uses the same animation.
     */
    final override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Uses the same forward slide as startActivity for starts that expect a result.
     */
    final override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * pause and end are empty by default; subclasses override them when they need to.
     */
    override fun pause() {
    }

    override fun end() {
    }
}
