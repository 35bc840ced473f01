/*
 * Robolectric tests for the background and theme pickers, run with native graphics so that bitmaps
 * really encode and decode. Each test builds the activity directly and taps a row through tapRow.
 * It then checks what AppPreferences holds, which file was written, or what ThemeViewModel
 * reports.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.theme.ThemeViewModel
import app.util.GradientUtils
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.ui.StartFixture
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.background.BackgroundActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.theme.SelectThemeActivity
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppearanceScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun bindPlayerService() {
        // Any bindService call the screens make for the player service gets the binder registered
        // here.
        StartFixture.connectPlayerService(app)
    }

    private fun tapRow(list: RecyclerView, position: Int, viewId: Int? = null) {
        // Scrolling and idling lay the row out first, since a position that is not laid out has no
        // view holder.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (viewId == null) row else row.findViewById<android.view.View>(viewId)!!).performClick()
    }

    @Test
    fun pickedGradientIsSavedAndBecomesTheBackgroundSource() {
        val activity = Robolectric.buildActivity(BackgroundActivity::class.java).setup().get()
        // The tapped row's index, 10, is what gets stored as the theme position.
        tapRow(activity.themeList!!, 10)
        assertEquals(10, AppPreferences.getThemePosition(app))

        val background = ImageView(activity)
        activity.loadBackgroundImage(background)
        // Glide keeps its request in this view tag; the request's text names its model, which must
        // be gradient drawable 10.
        val request = background.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        assertTrue(request.toString().contains("[model=${GradientUtils.getGradientDrawables(app)[10]},"))
    }

    @Test
    fun pickedPictureIsCompressedIntoTheAppsFilesAndSaved() {
        val picture = File(app.cacheDir, "picked.png")
        // At 1800 x 3600 px the picture is wider than the display, so the saved copy has to be
        // scaled down.
        val bitmap = Bitmap.createBitmap(1800, 3600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A gradient is chosen first so that the check below can see the position reset to 0 once
        // a picture is set.
        AppPreferences.putInt(app, "theme_position", 10)

        val activity = Robolectric.buildActivity(BackgroundActivity::class.java).setup().get()
        activity.getBackgroundViewModel().isBackground = true
        // Feeds back a result for request code 2 carrying the picture's file URI.
        activity.onActivityResult(2, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // Idles and sleeps 10 ms a round until messageData holds a value, for at most 200 rounds.
        repeat(200) {
            if (activity.getBackgroundViewModel().messageData.value != null) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(
            "content://com.pelnotra.mp3player.foldermusicplayer.fileProvider/files/background_image.jpg",
            AppPreferences.getString(app, "background_image")
        )
        assertEquals(0, AppPreferences.getThemePosition(app))
        // Only the bounds are decoded: the saved file must be a JPEG whose width runs from the
        // display width up to, but not including, 1800 px.
        val saved = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(File(app.filesDir, "background_image.jpg").path, saved)
        assertEquals("image/jpeg", saved.outMimeType)
        assertTrue(saved.outWidth in app.resources.displayMetrics.widthPixels until 1800)
    }

    @Test
    fun chosenThemeColourIsWhatGetThemeColorReturns() {
        val controller = Robolectric.buildActivity(SelectThemeActivity::class.java).setup()
        // Teal is found by name in colorNames, so the row index follows the array's order.
        val teal = app.resources.getStringArray(R.array.colorNames).indexOf("Teal")
        tapRow(controller.get().recyclerView, teal)

        assertEquals(R.color.Theme_Teal, ThemeViewModel.getThemeColor(app))
        // The picker reports RESULT_OK to its caller after the tap.
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
    }
}
