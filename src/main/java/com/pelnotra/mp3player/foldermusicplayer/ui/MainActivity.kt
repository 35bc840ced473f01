/*
 * Runs the app's main screen: it hosts the navigation pages, a drawer of tool entries, a
 * mini-player header tied to the playback service, and IronSource banner and interstitial ads.
 * Drawer taps arrive in onItemClick by action number. Entries that need storage access are
 * finished again in onPermissionsGranted under the same request code, and screens started for a
 * result report back through onActivityResult by request code. Service callbacks keep the header
 * in step with playback, and the recent-music LiveData fills playQueue, which the header plays
 * while the service holds no item. Ad state lives in shareViewModel: playAfterInterstitial links
 * showInterstitialAd to the close callback, and reloadBanner lets onResume rebuild a destroyed
 * banner.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.integration.IntegrationHelper
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InitializationListener
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.enums.DialogTypeEnum
import com.pelnotra.mp3player.foldermusicplayer.enums.FragmentUpdateEnum
import com.pelnotra.mp3player.foldermusicplayer.enums.PlayingRowPositionEnum
import com.pelnotra.mp3player.foldermusicplayer.service.PlayerMusicService
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.background.BackgroundActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.equalizer.EqualizerActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.language.SelectLanguageActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.Mp3CutterSongsActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.theme.SelectThemeActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.videos.VideoPlayerActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_fragment.local_music.music.LocalMusicFragment
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_fragment.local_music.video.LocalVideoFragment
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.album.AlbumFragment
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.folder.FolderFragment
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.playlist.PlaylistFragment
import com.pelnotra.mp3player.foldermusicplayer.ui.player.PlayerActivity
import com.pelnotra.mp3player.foldermusicplayer.utils.AppApplication
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.utils.MovableFloatingActionButton
import com.pelnotra.mp3player.foldermusicplayer.view_model.ImagePickerViewModel
import com.pelnotra.mp3player.foldermusicplayer.view_model.MainActivityViewModel
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.navigation_fragment.online_music.video.OnlineVideoFragment
import drawer.DrawerAdapter
import app.util.ContextUtils
import app.util.RemoteConfigSync
import app.databinding.MainNavigationBase
import app.databinding.PlayerControlsBaseBinding
import app.model.SongUpdateEvent
import app.ui.listeners.ActivityUpdateObserver
import app.ui.listeners.MainActivityObserver
import app.ui.listeners.PopupMenuClickListener
import app.ui.listeners.SleepTimerSeekBarListener
import ui.listeners.ClickHandler
import callbacks.DrawerItemListener
import event.MenuClickEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.callbacks.DialogEventCallbacks
import app.util.LocaleUtils
import model.PlaylistItem
import app.permission.dialog.PermissionDialogHandler
import app.permission.dialog.PermissionResultCallback
import playback.PlayRequest
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.Locale

/**
 * Implements the permission, dialog, click, drawer and remote-config callbacks itself, so each
 * helper that is handed this activity reports back into the methods below. binding, fab and
 * firebaseAnalytics are lateinit and can only be used after onCreate assigns them.
 */
class MainActivity : BaseActivity(), PermissionResultCallback,
    DialogEventCallbacks, View.OnClickListener, DrawerItemListener, RemoteConfigSync.UpdateListener {
 /**
  * Used by logAdEvent as the Firebase event name, so every ad event is logged under this one name.
  */
 private val tag = "MainActivity"
 lateinit var binding: MainNavigationBase
 val mainViewModel: MainActivityViewModel by viewModels()
 val musicViewModel: ImagePickerViewModel by viewModels()
 lateinit var firebaseAnalytics: FirebaseAnalytics
 lateinit var fab: MovableFloatingActionButton
 /**
  * Recent songs, queued at index 0 by onSongsLoaded. The header's row and play button start it
  * through playVideo only while the service has no current item.
  */
 var playQueue: PlayRequest? = null
 var bottomNav: BottomNavigationView? = null
 /**
  * The banner currently in the header. showInterstitialAd and onBackPressed pass it to
  * destroyBanner, and loadBannerAd replaces it with a new one.
  */
 var bannerLayout: IronSourceBannerLayout? = null

 /**
  * Passed to IronSource.init in onCreate. Once initialisation finishes, it runs the SDK's
  * integration check against this activity.
  */
 private val initListener = InitializationListener { IntegrationHelper.validateIntegration(this) }

 /**
  * Attached to each banner in loadBannerAd. The header's content layout becomes visible only when
  * a banner actually loads, and a failed load hides it, so no empty ad slot is left on screen.
  */
 private val bannerListener: LevelPlayBannerListener = object : LevelPlayBannerListener {
  override fun onAdLoaded(adInfo: AdInfo?) {
   logAdEvent("onAdLoaded placement id is = ${adInfo?.adUnit}")
   binding.appBar.headerLayout.contentLayout.visibility = View.VISIBLE
  }

  override fun onAdLoadFailed(error: IronSourceError?) {
   binding.appBar.headerLayout.contentLayout.visibility = View.GONE
   logAdEvent("onAdLoadFailed placement id is = ${error?.errorMessage}")
  }

  override fun onAdLeftApplication(adInfo: AdInfo?) {}
  override fun onAdClicked(adInfo: AdInfo?) {
   logAdEvent("onAdClicked placement id is = ${adInfo?.adUnit}")
  }
  override fun onAdScreenPresented(adInfo: AdInfo?) {
  }
  override fun onAdScreenDismissed(adInfo: AdInfo?) {

  }
 }
 /**
  * Second half of the interstitial flow. showInterstitialAd sets playAfterInterstitial and
  * requests a load, and these callbacks then show the ad, handle a failure, or handle the close
  * and decide whether playback resumes.
  */
 private val interstitialListener: LevelPlayInterstitialListener = object : LevelPlayInterstitialListener {

  override fun onAdReady(adInfo: AdInfo?) {

   // The ad is shown as soon as it is ready, because a load is only requested after
   // showInterstitialAd has decided that one may appear.
   IronSource.showInterstitial()
  }

  override fun onAdLoadFailed(error: IronSourceError?) {
   logAdEvent("onAdLoadFailed placement id is = Interstitials")
   // Clearing the flag on failure keeps a later, unrelated close from starting playback.
   shareViewModel.playAfterInterstitial = false
  }

  override fun onAdOpened(adInfo: AdInfo?) {}

  override fun onAdShowSucceeded(adInfo: AdInfo?) {

  }

  override fun onAdShowFailed(ironSourceError: IronSourceError?, adInfo: AdInfo?) {
   logAdEvent("onAdShowFailed placement id is = Interstitials")
   shareViewModel.playAfterInterstitial = false
  }

  override fun onAdClicked(adInfo: AdInfo?) {
   logAdEvent("onAdClicked placement id is = ${adInfo?.adUnit}")
  }

  override fun onAdClosed(adInfo: AdInfo?) {
   logAdEvent("onAdClosed placement id is = ${adInfo?.adUnit}")
   // Play is requested only when the flag is set and a player exists. If the player is null, the
   // flag stays set until a later close or failure clears it.
   if (shareViewModel.playAfterInterstitial) {
    val player: Player? = this@MainActivity.player
    if (player != null) {
     if (!player.isPlaying) {
      player.playWhenReady = true
     }
     shareViewModel.playAfterInterstitial = false
    }
   }
  }
 }

 /**
  * Primary button of a confirm dialog. For PROFILE it removes the saved profile_image entry and
  * asks the drawer list to rebind position 0. Other dialog types are only dismissed.
  */
 override fun onDialogAction(dialog: DialogInterface?, dte: DialogTypeEnum?) {
  dialog?.dismiss()
  when (dte) {
   DialogTypeEnum.PROFILE -> {
    AppPreferences.remove(this, "profile_image")
    val profileAdapter = binding.recyclerView.adapter
    profileAdapter?.notifyItemChanged(0)
   }

   else -> {}
  }
 }

 /**
  * Each number matches, counting from 1, the place of an entry in the list built in onCreate (1
  * remove ads, 5 refresh, 13 update), so that list's order and these cases must change together.
  * The drawer closes after any action, including a number that has no case.
  */
 override fun onItemClick(menuAction: Int) {

  when (menuAction) {
   1 -> {
    try {
     // The market: scheme needs a store app. Without one, startActivity throws
     // ActivityNotFoundException and the same page opens as a web URL instead. Here ".pro" is
     // appended to the package name, unlike case 13.
     val uri = Uri.parse("market://details?id=$packageName.pro")
     this.startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (anfe: ActivityNotFoundException) {
     val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName.pro")
     this.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
   }

   // Request codes 4, 5 and 6 come back in onActivityResult, which reloads the background,
   // reapplies the theme colour, or restarts the activity.
   2 -> startActivityForResult(
    Intent(
     this@MainActivity,
     BackgroundActivity::class.java
    ), 4
   )

   3 -> {
    val intent = Intent(this@MainActivity, SelectThemeActivity::class.java)
    startActivityForResult(intent, 5)
   }

   4 -> {
    val language =
      Intent(this@MainActivity, SelectLanguageActivity::class.java)
    startActivityForResult(language, 6)
   }

   5 -> {
    // refreshMainScan is a suspend call, so it runs in lifecycleScope and is cancelled if the
    // activity is destroyed first.
    lifecycleScope.launch {
     refreshMainScan()
    }
   }

   6 -> {
    // The equalizer screen opens only when the bound service already has an equalizer; otherwise
    // the user is told to play a song. Request code 16 reappears in onPermissionsGranted, which
    // repeats the equalizer check but shows no message.
    val isEqualizerEnabled = PermissionDialogHandler(this, this)
      .requestStoragePermissions(16)
    if (isEqualizerEnabled) {
     val serviceBaseBinder = playerService
     if (serviceBaseBinder?.equalizer != null) {
      val equalizer = Intent(this@MainActivity, EqualizerActivity::class.java)
      startActivity(equalizer)
     } else {
      val msg = getString(R.string.please_play_song_for_enable_equalizer)
      showToast(msg)
     }
    }
   }

   7 -> {
    // The ringtone maker and the cutter share one screen, told apart by the
    // arg_mp3_cutter_ringtone extra (2 here, 1 in case 8). Request codes 8 and 9 start the same
    // screens from onPermissionsGranted.
    val isEnabled = PermissionDialogHandler(this@MainActivity, this@MainActivity)
      .requestStoragePermissions(8)
    if (isEnabled) {
     val ringtone = Intent(this@MainActivity, Mp3CutterSongsActivity::class.java)
     ringtone.putExtra("arg_mp3_cutter_ringtone", 2)
     startActivity(ringtone)
    }
   }

   8 -> {

    val isEnabled = PermissionDialogHandler(this, this)
      .requestStoragePermissions(9)
    if (isEnabled) {
     val cutter = Intent(this@MainActivity, Mp3CutterSongsActivity::class.java)
     cutter.putExtra("arg_mp3_cutter_ringtone", 1)
     startActivity(cutter)
    }

   }

   9 -> {
    // Goes straight to AppUtils.openMp3Cutter, with no storage permission request first.
    AppUtils.openMp3Cutter(this@MainActivity, null, 1, true)
   }

   10 -> {
    val title = getString(R.string.are_you_sure)
    val message = getString(R.string.setting_restore)
    val positiveText = getString(R.string.ok)
    val negativeText = getString(R.string.cancel)
    // Nothing is reset here. The confirm button reaches onDialogConfirmed with RESET_ALL_SETTING,
    // which clears the preferences.
    showConfirmDialog(
     title,
     message,
     positiveText,
     negativeText,
     false,
     this@MainActivity,
     DialogTypeEnum.RESET_ALL_SETTING,
     null
    )
   }

   11 -> {
    // The link is built from packageName, so both checks pass whenever packageName is not blank.
    val link = "https://play.google.com/store/apps/details?id=$packageName"
    val packageText = packageName
    if (AppUtils.isNotBlankString(link) && AppUtils.isNotBlankString(
      packageText
     )
    ) {
     val share = Intent()
     share.action = Intent.ACTION_SEND
     share.type = "text/plain"
     share.putExtra(Intent.EXTRA_TEXT, link)
     startActivity(
      Intent.createChooser(
       share, getString(R.string.share) + " '"
         + getString(R.string.app_name) + "' "
         + getString(R.string.with_friends_and_family)
      )
     )
    }
   }

   12 -> {
    // Sleep-timer dialog. The IntRef and ObjectRefs are shared mutable boxes: the seek-bar
    // listener writes the chosen minutes and the label text into them, and the Done listener reads
    // the same progress and dialog, so all of them see one value.
    val seekBar: SeekBar?
    val lblDone: TextView?
    val lblMinutes: TextView?
    val progress = Ref.IntRef()
    val strProgress = Ref.ObjectRef<String>()
    val positiveText = getString(R.string.ok)
    val negativeText = getString(R.string.cancel)
    val neutralText = getString(R.string.delete)
    val builder = AlertDialog.Builder(this)
    val inflater = this.layoutInflater
    val dialogView: PlayerControlsBaseBinding =
     DataBindingUtil.inflate(inflater, R.layout.custom_dialog_timer, null, false)
    // The layout is inflated through a player-controls binding. Its artist, remaining-time and
    // title views serve here as the Done, Cancel and Delete labels.
    seekBar = dialogView.progressSeekBar
    lblDone = dialogView.artistView
    lblMinutes = dialogView.remainingTimeView
    val lblRemove = dialogView.titleView
    val line1 = dialogView.topDivider
    val line2 = dialogView.bottomDivider
    // Each label is shown only when its text is not blank. The divider next to Cancel or Delete
    // follows that label's visibility.
    if (AppUtils.isNotBlankString(positiveText)) {
     lblDone?.text = positiveText
     lblDone?.visibility = View.VISIBLE
    } else {
     lblDone?.visibility = View.GONE
    }
    if (AppUtils.isNotBlankString(negativeText)) {
     lblMinutes?.text = negativeText
     lblMinutes?.visibility = View.VISIBLE
     line1?.visibility = View.VISIBLE
    } else {
     lblMinutes?.visibility = View.GONE
     line1?.visibility = View.GONE
    }
    if (AppUtils.isNotBlankString(neutralText)) {
     lblRemove?.text = neutralText
     lblRemove?.visibility = View.VISIBLE
     line2?.visibility = View.VISIBLE
    } else {
     lblRemove?.visibility = View.GONE
     line2?.visibility = View.GONE
    }
    dialogView.controlsContainer?.setBackgroundColor(resources.getColor(getThemeColor()))
    progress.element = 1
    // The sleep timer spans 0 to 240 minutes and starts at 1; the listener raises 0 to 1, and
    // Done passes the value to the service.
    seekBar?.max = 240
    seekBar?.progress = progress.element
    // For the starting value 1, the label joins the stop-after text, 1 and the minutes text with
    // spaces.
    strProgress.element =
     getString(R.string.stop_after) + " " + progress.element + " " + getString(R.string.minutes)
    val timeLabel = dialogView.elapsedTimeView
    timeLabel?.text = strProgress.element
    seekBar?.setOnSeekBarChangeListener(SleepTimerSeekBarListener(progress, strProgress, this,
     Ref.ObjectRef<PlayerControlsBaseBinding>().apply { element = dialogView }))
    builder.setView(dialogView.root)
    // The dialog can't be cancelled by back or by an outside tap, so it closes through its own
    // labels. Cancel just dismisses it, while Done and Delete pass the dialog box to their
    // listeners.
    builder.setCancelable(false)
    val dialog = Ref.ObjectRef<AlertDialog>()
    dialog.element = builder.show()
    lblDone?.setOnClickListener(PopupMenuClickListener(dialog, this, progress, 0))
    lblMinutes?.setOnClickListener { dialog.element.dismiss() }
    lblRemove?.setOnClickListener(ClickHandler(1, dialog, this))
   }

   13 -> {
    try {
     val uri = Uri.parse("market://details?id=" + packageName)
     this.startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (anfe: ActivityNotFoundException) {
     val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
     this.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
   }
  }

  binding.drawerLayout.closeDrawers()
 }

 /**
  * Runs when the service connection delivers the player. Recent songs are requested for
  * onSongsLoaded, and the header row appears only when the service holds a queue. The numeric
  * drawable ids here are also used by pause and onPlaybackStopped, so changing an icon means
  * changing it in all three places.
  */
 override fun onPlayerBound(
  exoPlayer: ExoPlayer,
  serviceBaseBinder: PlayerMusicService?
 ) {
  mainViewModel.getRecentData(this)
  if (serviceBaseBinder != null && serviceBaseBinder.queueState != null) {
   binding.appBar.headerLayout.bannerContainer.visibility = View.VISIBLE
   if (exoPlayer.isPlaying) {
    binding.appBar.headerLayout.playRowBinding.playImage.setImageResource(2131231333)
    binding.appBar.headerLayout.playRowBinding.nextImage.visibility = View.VISIBLE
    binding.appBar.headerLayout.playRowBinding.prevImage.visibility = View.VISIBLE
   } else {
    binding.appBar.headerLayout.playRowBinding.playImage.setImageResource(2131231334)
   }
  }
 }

 /**
  * Secondary button. For PROFILE it requests storage with code 4 and launches the picker in mode
  * 2. Code 4 in onPermissionsGranted launches the same mode once granted, while the primary path
  * in onDialogConfirmed uses code 2 and mode 1.
  */
 override fun onSecondaryDialogAction(dialog: DialogInterface?, dte: DialogTypeEnum?) {
  dialog?.dismiss()
  when (dte) {
   DialogTypeEnum.PROFILE -> {
    if (PermissionDialogHandler(this, this).requestStoragePermissions(4)) {
     musicViewModel.launchImagePicker(this@MainActivity, 2)
    }
   }

   // This resets nothing. The reset itself runs in onDialogConfirmed.
   DialogTypeEnum.RESET_ALL_SETTING -> {
    dialog?.dismiss()
   }

   else -> {}
  }
 }

 /**
  * Called by the remote-config fetcher started in onCreate. updateMsg is opened as the target URI;
  * when it is null, the Update button only closes the dialog.
  */
 override fun onForceUpdate(updateMsg: String?) {
  val versionUpdate = AppUtils.createAlertDialogBuilder(this)
   .setTitle(getString(R.string.new_verstion_available))
  versionUpdate.setMessage(getString(R.string.please_update_new_version))
  versionUpdate.setPositiveButton(getString(R.string.update)) { dialog, _ ->
   dialog.dismiss()
   if (updateMsg != null) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updateMsg)))
   }
  }
  val negativeText = getString(R.string.cancel)
  versionUpdate.setNegativeButton(negativeText) { dialog, _ -> dialog.dismiss() }
  val dialog = versionUpdate.create()
  dialog.show()
 }

 /**
  * Brings back the toolbar, the header container and the floating button together.
  */
 fun showMainViews() {
  binding.appBar.toolbar.visibility = View.VISIBLE
  binding.appBar.headerLayout.bannerContainer.visibility = View.VISIBLE
  binding.appBar.headerLayout.floatingButton.visibility = View.VISIBLE
 }

 /**
  * Back first leaves the folder, album or playlist opened in the visible tab (or the videos'
  * selection mode). Only when nothing was left does it close the drawer or, failing that, exit.
  */
 override fun onBackPressed() {
  var isHandle = false
  val fragment = currentFragment

  if (fragment != null) {
   when (fragment) {
    is LocalMusicFragment -> {
     when (val currentFragment = fragment.getCurrentFragment()) {
      null -> {
       isHandle = false
      }

      is FolderFragment -> {
       // A set folderPath means a folder is open. loadFolders goes back to the folder list and the
       // press counts as handled.
       if (currentFragment.getViewModel().folderPath != null) {
        currentFragment.loadFolders()
        isHandle = true
       }
      }

      is AlbumFragment -> {
       // The album tab works the same way, keyed on albumId.
       if (currentFragment.getViewModel().albumId != null) {
        currentFragment.loadFolders()
        isHandle = true
       }
      }

      is PlaylistFragment -> {
       // In the playlist tab, a set playlistName means one playlist is open. reloadPlaylists goes
       // back to the list of playlists.
       if (currentFragment.playlistViewModel.playlistName != null) {
        currentFragment.reloadPlaylists()
        isHandle = true
       }
      }
     }
    }

    is LocalVideoFragment -> {
     val videosTabEnum =
      if (fragment.viewModel.isFolderOpen) {
       fragment.getFolders(false)
       resetSearchView()
       true
      } else {
       false
      }
     isHandle = videosTabEnum
    }

    is OnlineVideoFragment -> {}
   }
  }
  if (!isHandle) {
   val drawer = binding.drawerLayout
   val isDrawerOpen = drawer.isDrawerOpen(GravityCompat.START)
   if (isDrawerOpen) {
    drawer.closeDrawers()
   } else {
    // On exit the banner is destroyed and reloadBanner is set, so the next onResume creates a new
    // banner instead of keeping the destroyed layout.
    super.onBackPressed()
    shareViewModel.reloadBanner = true
    binding.appBar.headerLayout.contentLayout.visibility = View.GONE
    IronSource.destroyBanner(bannerLayout)
    finish()
   }
  }
 }

 /**
  * Dispatches on request codes set elsewhere in this class or its helpers. Most codes act only on
  * RESULT_OK. Code 17 is checked whatever the result, and starts the first scan only when
  * all-files access (isExternalStorageManager, Android 11 and later) is now granted; below Android
  * 11 it does nothing.
  */
 override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
  super.onActivityResult(requestCode, resultCode, intent)
  if (resultCode == RESULT_OK) {
   when (requestCode) {
    1 -> {
     // Codes 1 and 2 are passed to the picker view model as 0 and 1.
     musicViewModel.handleActivityResult(0, this@MainActivity, intent)
    }

    2 -> {
     musicViewModel.handleActivityResult(1, this@MainActivity, intent)
    }

    3 -> {
     // After cropping, the view model's imageUri is saved as a string under profile_image,
     // isCropping is cleared and position 0 of the drawer list is rebound. A null uri leaves
     // everything as it was.
     val imageUri = musicViewModel.imageUri
     if (imageUri != null) {
      val profile = imageUri.toString()
      AppPreferences.editor(this).putString("profile_image", profile).apply()
      musicViewModel.isCropping = false
      val profileAdapter = binding.recyclerView.adapter
      profileAdapter?.notifyItemChanged(0)
     }
    }

    4 -> {
     loadBackgroundImage(binding.menuIcon, binding.backIcon, false, null)
    }

    5 -> {
     applyThemeColor()
     // Besides the header colour, the FAB tint and the bottom navigation are refreshed from the
     // new theme colour.
     fab.backgroundTintList =
      ColorStateList.valueOf(ContextCompat.getColor(this, getThemeColor()))
     tintBottomNavigation(bottomNav)
    }

    6 -> {
     // A language change needs fresh resources, so the activity finishes and starts a new copy of
     // itself with a fade.
     finish()
     startActivity(Intent(this@MainActivity, MainActivity::class.java))
     overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    17 -> {
     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      if (Environment.isExternalStorageManager()) {
       lifecycleScope.launch {
        val viewModel = mainViewModel
        viewModel.doScanMediaAtFirstTime(this@MainActivity)
       }
      }
     }
    }

    21 -> {
     // Code 21 finishes a deletion that needed a result. The pending item kept in shareViewModel
     // is removed on the IO dispatcher; onDeleteFinished clears it when songDeleted fires.
     lifecycleScope.launch(Dispatchers.IO) {
      val pendingItem = shareViewModel.pendingDeleteItem
      if (pendingItem != null) {
       shareViewModel.removeItem(this@MainActivity, pendingItem, playerService)
      }
     }
    }
   }
  } else if (requestCode == 17) {
   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    if (Environment.isExternalStorageManager()) {
     lifecycleScope.launch {
      val viewModel = mainViewModel
      viewModel.doScanMediaAtFirstTime(this@MainActivity)
     }
    }
   }
  }
 }

 override fun onCreate(savedInstanceState: Bundle?) {
  super.onCreate(savedInstanceState)
  // The EXIT extra finishes the activity before anything else is set up.
  val extra = intent.getBooleanExtra("EXIT", false)
  if (extra) {
   finish()
   return
  }
  // Portrait is locked on every API level except 26 (Android 8.0).
  if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
   requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
  }
  firebaseAnalytics = FirebaseAnalytics.getInstance(this)
  // The fetcher reports back through onForceUpdate, since this activity is set as its listener.
  val instance = RemoteConfigSync.RemoteConfigFetcher(this)
  instance.listener = this
  instance.fetchRemoteConfig()
  // the network country wins; the system locale is only a fallback
  if (!LocaleUtils.isCountrySaved(this)) run {
   val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE)
   if (telephonyManager != null) {
    val countryCodeIso = (telephonyManager as TelephonyManager).networkCountryIso
    // networkCountryIso can be empty, for example with no SIM or no network. The system-locale
    // fallback below then runs.
    if (countryCodeIso.isNotEmpty()) {
     getSharedPreferences(getString(R.string.app_name), 0)
      .edit().putString("country_locale", countryCodeIso).apply()
     // return@run leaves only the run block, so onCreate carries on with the layout.
     return@run
    }
   }
   val systemLocales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
   if (systemLocales.size() > 0) {
    val systemLocale = systemLocales[0]
    if (systemLocale != null) {
     // For example, a system locale of en_US splits into [en, US] and stores US. A locale with no
     // country part, such as en, stores nothing.
     val localeString =
      systemLocale.toString().split("_")
     if (localeString.size > 1) {
      val countryCodeVal = localeString[1]
      getSharedPreferences(getString(R.string.app_name), 0).edit()
       .putString("country_locale", countryCodeVal).apply()
     }
    }
   }
  }
  // The binding must exist before the observers, loadBannerAd and the toolbar setup below, because
  // all of them touch views through it.
  binding = DataBindingUtil.setContentView(this@MainActivity, R.layout.activity_main)

  mainViewModel.recentMusic.observe(this) { items ->
   onSongsLoaded(items)
  }

  // firstScanDone here and refreshScanDone further down are both handled by helper observers built
  // with this activity and mode 0.
  mainViewModel.firstScanDone.observe(this, MainActivityObserver(this, 0))

  // The interstitial listener is registered before IronSource.init and before any load is
  // requested.
  IronSource.setLevelPlayInterstitialListener(interstitialListener)
  // The user id given to IronSource is the device's ANDROID_ID.
  IronSource.setUserId(
   Settings.Secure.getString(
    contentResolver,
    Settings.Secure.ANDROID_ID
   )
  )
  // Rewarded video, interstitial and banner units are initialised together, and a banner is
  // created right after in loadBannerAd.
  IronSource.init(
   this, "YOUR_IRONSOURCE_APP_KEY",
   initListener, IronSource.AD_UNIT.REWARDED_VIDEO,
   IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER
  )
  loadBannerAd()

  // Request code 6: when the check passes here, the first scan starts now; onPermissionsGranted
  // starts it under the same code.
  if (PermissionDialogHandler(this, this).requestStoragePermissions(6)) {

   lifecycleScope.launch {
    val viewModel = mainViewModel
    viewModel.doScanMediaAtFirstTime(this@MainActivity)
   }
  }
  val toolbar: Toolbar = binding.appBar.toolbar
  setSupportActionBar(toolbar)

  // On Lollipop and later the status bar is made translucent, so content can draw under it.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
   this.window.setFlags(
    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
   )
  }

  fab = binding.appBar.headerLayout.floatingButton
  fab.setOnClickListener {
   startActivity(Intent(this@MainActivity, PlayerActivity::class.java))
  }
  // The FAB tint follows the theme colour and is set again in onActivityResult code 5 after a
  // theme change.
  fab.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, getThemeColor()))

  val drawerLayout = binding.drawerLayout
  val rvRemoveDuplicates = binding.recyclerView.apply {
   layoutManager = LinearLayoutManager(this@MainActivity)
  }
  // The order of these entries matters: onItemClick receives action numbers 1 to 13 in this same
  // order.
  val features = ArrayList<PlaylistItem>()
  features.add(
   PlaylistItem(
    getString((R.string.remove_ads)),
    AppCompatResources.getDrawable(this, R.drawable.circle_vector_icon),
    AppCompatResources.getDrawable(this, 2131231519)
   )
  )
  features.add(
   PlaylistItem(
    getString(R.string.background),
    AppCompatResources.getDrawable(this, R.drawable.circle_vector_icon_1),
    AppCompatResources.getDrawable(this, R.drawable.photo_camera)
   )
  )
  features.add(
   PlaylistItem(
    getString(R.string.select_theme_color),
    AppCompatResources.getDrawable(this, R.drawable.circle_vector_icon_2),
    AppCompatResources.getDrawable(this, R.drawable.color_theme)
   )
  )
  features.add(
   PlaylistItem(
    getString((R.string.select_laguage)),
    AppCompatResources.getDrawable(this, R.drawable.circle_vector_icon_3),
    AppCompatResources.getDrawable(this, R.drawable.language)
   )
  )
  features.add(
   PlaylistItem(
    getString(R.string.refresh),
    AppCompatResources.getDrawable(this, R.drawable.circle_vector_icon),
    AppCompatResources.getDrawable(this, R.drawable.refresh)
   )
  )
  features.add(
   PlaylistItem(
    getString((R.string.equalizer)),
    AppCompatResources.getDrawable(this, R.drawable.circle_vector_icon_1),
    AppCompatResources.getDrawable(this, R.drawable.equalizer)
   )
  )
  features.add(
   PlaylistItem(
    getString(R.string.ringtone_maker),
    AppCompatResources.getDrawable(this, R.drawable.circle_vector_icon_2),
    AppCompatResources.getDrawable(this, R.drawable.phone)
   )
  )
  features.add(
   PlaylistItem(
    getString(R.string.mp3_cutter),
    AppCompatResources.getDrawable(this, R.drawable.circle_vector_icon_3),
    AppCompatResources.getDrawable(
     this,
     R.drawable.cutter
    )
   )
  )
  features.add(
   PlaylistItem(
    getString(R.string.recording),
    AppCompatResources.getDrawable(this, R.drawable.circle_vector_icon),
    AppCompatResources.getDrawable(
     this,
     R.drawable.microphone
    )
   )
  )
  features.add(
   PlaylistItem(
    getString(R.string.setting_restore),
    AppCompatResources.getDrawable(this, R.drawable.circle_vector_icon_1),
    AppCompatResources.getDrawable(this, R.drawable.restore)
   )
  )
  features.add(
   PlaylistItem(
    getString(R.string.share),
    AppCompatResources.getDrawable(this, R.drawable.circle_vector_icon_2),
    AppCompatResources.getDrawable(this, R.drawable.share)
   )
  )
  features.add(
   PlaylistItem(
    getString(R.string.stop_using_timer),
    AppCompatResources.getDrawable(this, R.drawable.circle_vector_icon_3),
    AppCompatResources.getDrawable(this, 2131231120)
   )
  )
  features.add(
   PlaylistItem(
    getString(R.string.update),
    AppCompatResources.getDrawable(this, R.drawable.circle_vector_icon),
    AppCompatResources.getDrawable(this, R.drawable.update)
   )
  )
  rvRemoveDuplicates.adapter = DrawerAdapter(this, features)

  // The toggle links the toolbar's navigation button to the drawer. 0 and 0 are passed as the open
  // and close description resource ids.
  val toggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0)
  drawerLayout.addDrawerListener(toggle)
  toggle.syncState()
  applyThemeColor()
  val navigationView = binding.navigationView
  if (navigationView != null) {
   val headerLayout = navigationView.getHeaderView(0)
   if (headerLayout != null) {
    val header: TextView? = headerLayout.findViewById(R.id.app_name)
   }
  }
  // The header and its play, next and previous images all go to onClick, which tells them apart by
  // view id.
  binding.appBar.headerLayout.bannerContainer.setOnClickListener(this@MainActivity)
  binding.appBar.headerLayout.playRowBinding.playImage.setOnClickListener(this@MainActivity)
  binding.appBar.headerLayout.playRowBinding.nextImage.setOnClickListener(this@MainActivity)
  binding.appBar.headerLayout.playRowBinding.prevImage.setOnClickListener(this@MainActivity)
  binding.recyclerView.adapter?.notifyItemChanged(0)
  mainViewModel.refreshScanDone.observe(this, ActivityUpdateObserver(this, 0))
  shareViewModel.playMode
   .observe(this) {

   }
  // When a deletion finishes, onDeleteFinished clears the pending item and tells the visible list.
  shareViewModel.songDeleted.observe(
   this
  ) {
   onDeleteFinished()
  }
  // Each true value of backupSaved triggers one re-sort of the visible list.
  shareViewModel.backupSaved.observe(this) { flag ->
   onPlaybackUpdatedFlag(flag)
  }
 }

 /**
  * Each code matches one passed to requestStoragePermissions elsewhere (6 first scan, 8 ringtone,
  * 9 cutter, 2 and 4 profile image, 16 equalizer) and repeats what that caller does after a
  * passing check. Unknown codes do nothing.
  */
 override fun onPermissionsGranted(request: Int) {
  when (request) {
   6 -> {
    (currentFragment as? LocalVideoFragment)?.onPermissionsGranted(request)
    lifecycleScope.launch {
     val viewModel = mainViewModel
     viewModel.doScanMediaAtFirstTime(this@MainActivity)
    }
   }

   8 -> {
    val ringtone = Intent(this@MainActivity, Mp3CutterSongsActivity::class.java)
    ringtone.putExtra("arg_mp3_cutter_ringtone", 2)
    startActivity(ringtone)
   }

   9 -> {
    val cutter = Intent(this@MainActivity, Mp3CutterSongsActivity::class.java)
    cutter.putExtra("arg_mp3_cutter_ringtone", 1)
    startActivity(cutter)
   }

   2 -> {
    musicViewModel.launchImagePicker(this@MainActivity, 1)
   }

   // the drawer's equalizer entry, once its storage permission is granted
   16 -> if (playerService?.equalizer != null) startActivity(Intent(this, EqualizerActivity::class.java))

   4 -> {
    musicViewModel.launchImagePicker(this@MainActivity, 2)
   }

   17 -> {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
     if (!Environment.isExternalStorageManager()) {
      // Without all-files access on Android 11 and later, this falls to onBackPressed, which
      // leaves the app when nothing else is open.
      onBackPressed()
     } else {
      lifecycleScope.launch {
       val viewModel = mainViewModel
       viewModel.doScanMediaAtFirstTime(this@MainActivity)
      }
     }
    }
   }
  }
 }

 override fun onRequestPermissionsResult(
  requestCode: Int,
  permissions: Array<String>,
  grantResults: IntArray
 ) {
  super.onRequestPermissionsResult(requestCode, permissions, grantResults)
  // A new handler receives the raw results, with this activity as its callback.
  PermissionDialogHandler(this, this)
    .onRequestPermissionsResult(requestCode, permissions, grantResults)
 }

 /**
  * For the header row: if nothing is playing and the service has no current item, the recent-songs
  * queue is started instead. Otherwise the video or the audio player screen opens, chosen by the
  * current item's isVideoFile flag (1 means video). Each of these paths runs the interstitial
  * check.
  */
 override fun onClick(v: View?) {
  if (v == null) return
  when (v.id) {
   R.id.player_controll_lay -> {
    // isPlaying is null when no player exists. That case skips the queue check and just opens a
    // player screen.
    val isPlaying = player?.isPlaying
    if (isPlaying != null && !isPlaying) {
     val queue = playQueue
     if (queue != null && playerService?.currentItem == null) {
      playVideo(queue)
      return
     }
    }

    val serviceBaseBinder = playerService
    val currentMediaItem = serviceBaseBinder?.currentItem
    if (currentMediaItem != null) {
     val isPlayVideo = currentMediaItem.isVideoFile == 1
     if (isPlayVideo) {
      startActivity(Intent(this, VideoPlayerActivity::class.java))
      showInterstitialAd()
      return
     }
    }
    startActivity(Intent(this, PlayerActivity::class.java))
    showInterstitialAd()
   }

   R.id.pr_next_img -> {
    player?.seekToNext()
   }

   R.id.pr_play_img -> {
    // Play toggles playWhenReady. When the service has no current item and a queue is waiting,
    // that queue is started instead.
    val queue = playQueue
    if (queue != null && playerService?.currentItem == null) {
     playVideo(queue)
    } else if (player?.isPlaying!!) {
     player?.playWhenReady = false
    } else if (!player?.isPlaying!!) {
     player?.playWhenReady = true
    }
   }

   R.id.pr_prev_img -> {
    player?.seekToPrevious()
   }
  }
 }

 /**
  * Prepares the header only when the service has nothing loaded. The queue starts at index 0, and
  * the first song fills the header binding, selectedItem and the background. For three songs,
  * playQueue holds index 0 and all three items. An empty list, or an item already in the service,
  * changes nothing.
  */
 private fun onSongsLoaded(items: ArrayList<MusicItem>) {
  if (playerService?.currentItem == null && items.size > 0) {
   playQueue = PlayRequest(0, items)
   val item = items[0]
   binding.setItem(item)
   shareViewModel.selectedItem = item
   binding.appBar.headerLayout.bannerContainer.visibility = View.VISIBLE
   loadBackgroundImage(
    binding.menuIcon,
    binding.backIcon,
    false,
    item
   )
  }
 }

 /**
  * Sets the play image to the same drawable id that onPlayerBound uses when the player is not
  * playing.
  */
 override fun pause() {
  val image = binding.appBar.headerLayout.playRowBinding.playImage
  if (image != null) {
   val drawable = AppCompatResources.getDrawable(
    image.context,
    2131231334
   )
   image.setImageDrawable(drawable)
  }
 }

 override fun end() {

 }

 /**
  * Reuses ActivityUpdateObserver in mode 1, calling it directly with the current song rather than
  * through LiveData.
  */
 override fun onSongChanged() {
  ActivityUpdateObserver(this, 1).onChanged(SongUpdateEvent(currentSong))
 }

 /**
  * Sets the drawable id that onPlayerBound uses while playing, and makes next and previous
  * visible.
  */
 override fun onPlaybackStopped() {
  val image = binding.appBar.headerLayout.playRowBinding.playImage
  if (image != null) {
   val drawable = AppCompatResources.getDrawable(
    image.context,
    2131231333
   )
   image.setImageDrawable(drawable)
  }
  binding.appBar.headerLayout.playRowBinding.nextImage.visibility = View.VISIBLE
  binding.appBar.headerLayout.playRowBinding.prevImage.visibility = View.VISIBLE
 }

 /**
  * The value is reset to false after the re-sort. The false that this reset then delivers is
  * ignored, so each true is handled once.
  */
 private fun onPlaybackUpdatedFlag(flag: Boolean) {
  if (flag) {
   updateCurrentFragment(FragmentUpdateEnum.SORTING)
   shareViewModel.backupSaved.value = false
  }
 }

 private fun onDeleteFinished() {
  // The pending delete is cleared first, so a later code 21 result finds nothing left to remove.
  // Only the two local pages receive the DELETE notice.
  shareViewModel.pendingDeleteItem = null
  val playingRowPositionEnum = PlayingRowPositionEnum.DELETE
  val fragment = currentFragment
  if (fragment != null) {
   when (fragment) {
    is LocalMusicFragment -> {
     fragment.onPlayingRowChanged(playingRowPositionEnum)
    }

    is LocalVideoFragment -> {
     fragment.onPlayingRowChanged(playingRowPositionEnum)
    }

    is OnlineVideoFragment -> {}
   }
  }
 }

 /**
  * Colours only the header container. The FAB and the bottom navigation are retinted separately.
  */
 fun applyThemeColor() {
  val layout = binding.appBar.headerLayout.bannerContainer
  layout.setBackgroundColor(resources.getColor(getThemeColor()))
 }

 /**
  * After invalidating the options menu, collapses the search action and clears its query with
  * submit set to false, so no search runs.
  */
 fun resetSearchView() {
  val fragment = currentFragment
  if (fragment != null) {
   when (fragment) {
    is LocalMusicFragment -> {
     fragment.mainActivity.invalidateOptionsMenu()
     val searchItem = fragment.searchMenuItem
     searchItem?.collapseActionView()
     val searchView = fragment.searchView
     searchView?.setQuery("", false)
    }

    is LocalVideoFragment -> {
     fragment.mainActivity.invalidateOptionsMenu()
     val searchItem = fragment.searchMenuItem
     searchItem?.collapseActionView()
     val searchView = fragment.searchView
     searchView?.setQuery("", false)
    }

    is OnlineVideoFragment -> {}
   }
  }
 }

 /**
  * Forwards the update to the visible local music or local video page. Any other page, or none, is
  * ignored.
  */
 fun updateCurrentFragment(
  message: FragmentUpdateEnum,
 ) {
  val fragment = currentFragment
  if (fragment != null) {
   when (fragment) {
    is LocalMusicFragment -> {
     fragment.updateFragment(message, null)
    }

    is LocalVideoFragment -> {
     fragment.updateList(message, null)
    }

    is OnlineVideoFragment -> {}
   }
  }
 }

 /**
  * The visible page is taken to be the first child fragment of the nav-host container. A missing
  * container or no children gives null, which callers treat as nothing to forward to.
  */
 val currentFragment: Fragment?
  get() {
   val navHostFragment = supportFragmentManager.findFragmentById(R.id.cm_fragment_container_view)
   if (navHostFragment != null) {
    val childFragmentManager = navHostFragment.childFragmentManager
    val fragments = childFragmentManager.fragments
    if (fragments.size > 0) {
     return fragments[0]
    }
   }
   return null
  }

 override fun onDialogConfirmed(dialog: DialogInterface?, dte: DialogTypeEnum?, data: Any?) {
  dialog?.dismiss()
  when (dte) {
   DialogTypeEnum.DELETE_SONG -> {
    // Only a MusicItem payload is deleted, and the deletion runs on the IO dispatcher.
    if (data != null && data is MusicItem) {
     lifecycleScope.launch(Dispatchers.IO) {
      shareViewModel.deleteSong(
       this@MainActivity,
       data,
       playerService
      )
     }
    }
   }

   DialogTypeEnum.PROFILE -> {
    // Code 2 comes back in onPermissionsGranted, which launches the picker in the same mode 1.
    if (PermissionDialogHandler(this, this).requestStoragePermissions(2)) {
     musicViewModel.launchImagePicker(this@MainActivity, 1)
    }
   }

   DialogTypeEnum.RESET_ALL_SETTING -> {
    dialog?.dismiss()
    // Taken when all of these hold: Android 7 or later, picture-in-picture support, and this
    // activity visible. If a video is also current, background video play is on and the video
    // player is running, the preferences are cleared, the service is stopped and the activity
    // finishes instead of restarting. The background-play preference is read before the clear, so
    // that order must stay.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && packageManager
      .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) && BaseActivity.isActivityVisible
    ) {
     val serviceBaseBinder = playerService
     val isPlayVideo = serviceBaseBinder?.currentItem?.isVideoFile == 1
     if (isPlayVideo && AppPreferences.preferences(this).getBoolean("is_video_play_in_bg", false) &&
      ContextUtils.isVideoPlayerRunning(this)
     ) {
      AppPreferences.preferences(this)
       .edit().clear().commit()
      playerService?.stopPlaybackService()
      finish()
      return
     }
    }
    // commit writes synchronously, so the restarted activity reads the cleared preferences.
    AppPreferences.preferences(this)
     .edit().clear().commit()
    AppUtils.restartActivity(this, true)
   }

   else -> {}
  }

 }

 /**
  * Song popup entries picked on the main screen go to the local-music or the local-video page,
  * which acts on them.
  */
 override fun onMenuClick(e: MenuClickEvent) {
  val fragment = currentFragment
  if (fragment is LocalMusicFragment) {
   fragment.onMenuClick(e)
  } else if (fragment is LocalVideoFragment) {
   fragment.onMenuClick(e)
  }
 }

 fun showPopupMenu(
  view: View,
  position: Int?,
  info: MusicItem?,
  isFlag: Boolean,
 ) {

  // Dispatched to the main thread inside lifecycleScope, so the popup is built after the current
  // call returns and is dropped if the activity is destroyed first.
  lifecycleScope.launch(Dispatchers.Main) {
   showBaseSettingMenuPopup(
    view,
    position,
    info,
    isFlag,
    this@MainActivity
   )
  }

 }

 /**
  * Runs whenever a player screen opens. It uses ShowInterstitialTime to decide whether an
  * interstitial may load, then always destroys the current banner and sets reloadBanner so that
  * onResume builds a new one. For example, with no stored time and now at 1,000,000 ms, it stores
  * 4,600,000 and shows nothing. A call at 5,000,000 ms with ads enabled and an interval of
  * 1,800,000 stores 6,800,000 and loads an ad.
  */
 fun showInterstitialAd() {
  AppApplication()
  val isEnabledInterstitialAds = ContextUtils.isInterstitialAdsEnabled(this)
  val getEndTime =
   AppPreferences.preferences(this).getLong("ShowInterstitialTime", 0L)
  val currentTimeInMilliseconds = System.currentTimeMillis()
  val TAG = "YtUtilsKt"
  AppUtils.logDebug(
   TAG,
   " current time is " + currentTimeInMilliseconds
     + " end time is " + getEndTime
     + " and current time is greater than get end time is " + (currentTimeInMilliseconds > getEndTime)
  )
  var showMainActivityInterstitialAd = false
  // the first call only schedules the earliest time an interstitial may show
  if (getEndTime < 1L) {
   AppPreferences.editor(this)
    .putLong("ShowInterstitialTime", currentTimeInMilliseconds + 3600000L)
    .apply()
  } else if (currentTimeInMilliseconds > getEndTime) {
   showMainActivityInterstitialAd = true
  }
  // The stored time moves forward only when ads are enabled. While they are disabled, a past time
  // keeps qualifying on every call.
  if (showMainActivityInterstitialAd && isEnabledInterstitialAds) {
   val nextTimeInMilliseconds = System.currentTimeMillis()
   AppApplication()
   // After a show is allowed, the next allowed time becomes now plus the remote interval.
   // Storing it before loading means rapid repeat calls in the same window don't load a second
   // interstitial.
   AppPreferences.putLong(this, "ShowInterstitialTime",
    AppPreferences.preferences(this).getLong("interestials_ads_interwal", 0L) + nextTimeInMilliseconds)
   // The flag tells onAdClosed to resume playback, and the failure callbacks clear it.
   shareViewModel.playAfterInterstitial = true
   IronSource.loadInterstitial()
  }
  shareViewModel.reloadBanner = true
  binding.appBar.headerLayout.contentLayout.visibility = View.GONE
  IronSource.destroyBanner(bannerLayout)
 }

 /**
  * Hands the queue to the bound service, starts the service with the intent from IntentFactory,
  * opens the player screen and then runs the interstitial check. When no service is bound, the
  * queue is not stored here.
  */
 fun playVideo(playRequest: PlayRequest) {
  val serviceBaseBinder = playerService
  if (serviceBaseBinder != null) {
   serviceBaseBinder.queueState = playRequest
  }
  startPlayerService(
   PlayerMusicService.IntentFactory.createIntent(this, true)
  )
  startActivity(Intent(this, PlayerActivity::class.java))
  showInterstitialAd()
 }

 /**
  * Logs one Firebase event, named by tag, with an AdsFlow string. The string joins the event text,
  * the saved country_locale (IN when none is saved) and the default locale's display country. Any
  * exception is caught and ignored, so the ad callback carries on.
  */
 fun logAdEvent(event: String) {
  try {
   val firebaseAnalytics = firebaseAnalytics
   val TAG = tag
   val bundle = Bundle()
   bundle.putString(
    "AdsFlow", "event is " +
      event + " and country locale is " +
      (AppPreferences.preferences(this).getString("country_locale", null) ?: "IN")
      + " and country name is " + Locale.getDefault().displayCountry
   )
   firebaseAnalytics.logEvent(TAG, bundle)
  } catch (e: Exception) {

  }
 }


 override fun onPause() {
  super.onPause()
  // IronSource is told when this activity pauses, and onResume tells it when the activity resumes.
  IronSource.onPause(this)
 }

 override fun onResume() {
  super.onResume()
  // The flag is cleared before loading, so each destroy leads to one new banner.
  if (shareViewModel.reloadBanner) {
   shareViewModel.reloadBanner = false

   loadBannerAd()
  }
  IronSource.onResume(this)
 }

 /**
  * Creates a standard-size banner, stores it in bannerLayout and inserts it first in the header's
  * content layout. The layout stays hidden until the listener reports a load. Each call adds a new
  * view.
  */
 fun loadBannerAd() {
  val layout = IronSource.createBanner(this, ISBannerSize.BANNER)
  bannerLayout = layout
  // When createBanner returns null, nothing is added and bannerLayout stays null.
  if (layout != null) {
   // add BannerLayout to Activity
   val layoutParams = FrameLayout.LayoutParams(
    FrameLayout.LayoutParams.MATCH_PARENT,
    FrameLayout.LayoutParams.WRAP_CONTENT
   )
   binding.appBar.headerLayout.contentLayout.addView(layout, 0, layoutParams)
   // set the banner listener
   layout.setLevelPlayBannerListener(bannerListener)
   // load ad into the created banner
   IronSource.loadBanner(layout)
  }
 }

}
