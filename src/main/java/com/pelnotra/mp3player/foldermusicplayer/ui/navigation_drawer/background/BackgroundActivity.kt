/*
 * Lets the user set a background, either a theme position chosen from a horizontal list or a
 * picture taken with the camera or picked from the gallery. onCreate binds the layout, observes
 * the shared music items through ActivityCallbacks, routes the view model's messageData to
 * LiveDataDispatcher and then posts the stored image path. Tapping the add tile opens a camera,
 * gallery or remove dialog. Camera and gallery go through a storage permission check, then the
 * picker, then onActivityResult, which passes the result to the view model and reloads the
 * preview. Every change sets settingsChanged, so going back returns RESULT_OK to the caller.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.background

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.enums.DialogTypeEnum
import com.pelnotra.mp3player.foldermusicplayer.service.PlayerMusicService
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.view_model.ImagePickerViewModel
import com.pelnotra.mp3player.foldermusicplayer.view_model.postBackgroundImagePath

import com.google.android.exoplayer2.ExoPlayer

import app.util.ImageUtils
import app.databinding.RecyclerPagerBindingBase
import app.callbacks.ActivityCallbacks
import app.ui.listeners.LiveDataDispatcher
import app.permission.dialog.PermissionDialogHandler
import app.permission.dialog.PermissionResultCallback
import songs.adapter.SongListAdapter
import app.background.BackgroundPagerAdapter
import app.callbacks.DialogEventCallbacks
import app.listeners.SongItemListener
import app.listener.ItemClickListener

class BackgroundActivity : BaseActivity(), SongItemListener, ItemClickListener,
    DialogEventCallbacks, PermissionResultCallback {
    /**
     * Scoped to this activity by viewModels(). Callers reach it only through
     * getBackgroundViewModel.
     */
    private val backgroundViewModel: ImagePickerViewModel by viewModels()
    /**
     * Nullable, and every use goes through safe calls, so touching a view before onCreate has
     * bound the layout does nothing.
     */
    @JvmField var binding: RecyclerPagerBindingBase? = null
    @JvmField var themeAdapter: SongListAdapter? = null
    @JvmField var pictureAdapter: BackgroundPagerAdapter? = null
    @JvmField var picturesList: RecyclerView? = null
    @JvmField var themeList: RecyclerView? = null
    /**
     * Set by a theme pick, a new picture or a reset. onBackPressed turns it into RESULT_OK.
     */
    var settingsChanged: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.background)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_background)
        setupActionBar()
        picturesList = binding?.listBinding?.recyclerView
        themeList = binding?.themeRecyclerView
        // Horizontal and not reversed, so the theme tiles scroll sideways from the start.
        themeList?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // musicItems is nullable. When it is null, no observer is registered.
        shareViewModel.musicItems?.observe(
            this,
            ActivityCallbacks(1, this)
        )
        AppUtils.saveScreenFlow(this, "BackgroundActivity")
        getBackgroundViewModel().messageData.observe(
            this,
            LiveDataDispatcher(2, this)
        )
        postBackgroundImagePath(getBackgroundViewModel(), this)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Built fresh for each result, with this activity passed as both the host and the
        // PermissionResultCallback.
        PermissionDialogHandler(
            this,
            this,
        )
            .onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onBackPressed() {
        // Without a change the result is never set, so the caller keeps the platform default,
        // RESULT_CANCELED.
        if (settingsChanged) {
            setResult(RESULT_OK)
        }
        super.onBackPressed()
    }

    override fun onDialogConfirmed(
        dialog: DialogInterface?,
        type: DialogTypeEnum?,
        data: Any?
    ) {
        dialog?.dismiss()
        // An identity check on the enum. Other dialog types are only dismissed.
        if (type === DialogTypeEnum.BACKGROUND) {
            // Request code 3 marks the camera path; if permission is already held, the picker
            // opens now, else onPermissionsGranted opens it later.
            if (PermissionDialogHandler(
                    this,
                    this
                ).requestStoragePermissions(3)
            ) {
                getBackgroundViewModel().launchImagePicker(
                    this,
                    1
                )
            }
        }
    }

    /**
     * The remove choice clears the stored image, resets theme_position to DEFAULT_POSITION (0),
     * pushes the cleared preference into messageData, reloads the preview with null and redraws
     * the theme list.
     */
    override fun onDialogAction(dialog: DialogInterface?, type: DialogTypeEnum?) {
        dialog?.dismiss()
        if (type === DialogTypeEnum.BACKGROUND) {
            AppPreferences.remove(this, "background_image")
            AppPreferences.putInt(this, "theme_position", DEFAULT_POSITION)
            // Reads the key that was just removed, so observers receive whatever getString gives
            // for a missing key.
            getBackgroundViewModel().messageData.value = AppPreferences.getString(
                this,
                "background_image"
            )
            ImageUtils.loadAlbumArt(
                binding?.imageBinding?.imageView,
                this,
                null
            )
            settingsChanged = true
            themeList?.adapter?.notifyDataSetChanged()
        }
    }

    override fun onSecondaryDialogAction(dialog: DialogInterface?, type: DialogTypeEnum?) {
        dialog?.dismiss()
        if (type === DialogTypeEnum.BACKGROUND) {
            val handler = PermissionDialogHandler(this, this)
            // Request code 5 marks the gallery path, matched again in onPermissionsGranted.
            if (handler.requestStoragePermissions(5)) {
                getBackgroundViewModel().launchImagePicker(
                    this,
                    2
                )
            }
        }
    }

    // Permission request 3 leads to the camera, 5 to the gallery.
    override fun onPermissionsGranted(requestCode: Int) {
        // Any other request code is ignored.
        when (requestCode) {
            3 -> getBackgroundViewModel().launchImagePicker(this, 1)
            5 -> getBackgroundViewModel().launchImagePicker(this, 2)
        }
    }

    @JvmName("backgroundViewModel")
    fun getBackgroundViewModel(): ImagePickerViewModel =
        backgroundViewModel

    /**
     * Picker request 1 (camera) and picker request 2 (gallery) map to handleActivityResult modes 0
     * and 1. A cancelled result, or any other request code, changes nothing.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1 -> {
                    getBackgroundViewModel().handleActivityResult(
                        0, this,
                        data
                    )
                    // Runs after the view model has handled the picked data, so the preview loads
                    // the image it just stored.
                    loadBackgroundImage(binding?.imageBinding?.imageView, null, false, null)
                    themeList?.adapter?.notifyDataSetChanged()
                    settingsChanged = true
                }

                2 -> {
                    getBackgroundViewModel().handleActivityResult(
                        1, this,
                        data
                    )
                    loadBackgroundImage(binding?.imageBinding?.imageView, null, false, null)
                    themeList?.adapter?.notifyDataSetChanged()
                    settingsChanged = true
                }
            }
        }
    }

    companion object {
        /**
         * The theme_position written when the background is reset.
         */
        const val DEFAULT_POSITION = 0
    }

    /**
     * Song taps need no handling on this screen.
     */
    override fun onSongClick(v: View, position: Int, musicItems: ArrayList<MusicItem>) {
    }

    /**
     * Dispatches on the tapped view's id. Taps on any other view are ignored.
     */
    override fun onItemClick(position: Int, v: View) {
        when (v.id) {
            R.id.sl_main_lay -> {
                // Stores the tapped tile's position and reloads the preview. The background_image
                // preference is left untouched.
                AppPreferences.putInt(this, "theme_position", position)
                ImageUtils.loadAlbumArt(
                    binding?.imageBinding?.imageView,
                    this,
                    null,
                )
                settingsChanged = true
            }

            R.id.sl_add_img -> {
                // Set before the dialog opens, so the view model already holds the flag when the
                // picker later runs.
                getBackgroundViewModel().isBackground = true
                // The dialog's camera, gallery and remove choices are handled by
                // onDialogConfirmed, onSecondaryDialogAction and onDialogAction in this activity.
                getBackgroundViewModel().showOpenCameraGalleryDialog(
                    this,
                    getString(R.string.background_picture),
                    getString(R.string.background_picture_msg),
                    getString(R.string.camera),
                    getString(R.string.gallery),
                    getString(R.string.remove),
                    DialogTypeEnum.BACKGROUND
                )
            }
        }
    }

    /**
     * Player binding needs no handling on this screen.
     */
    override fun onPlayerBound(player: ExoPlayer, service: PlayerMusicService?) {
    }
}
