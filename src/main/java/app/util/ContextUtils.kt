/*
 * Small Context helpers: decode a bitmap from a content uri, turn the stored interstitial code
 * into an on or off answer, and scan running tasks for a video player activity. The ad check reads
 * the preference that RemoteConfigFetcher writes, so it gives false until that value has been
 * stored.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences

object ContextUtils {

    fun  Context.decodeUriBitmap(
        uri: Uri?, options: BitmapFactory.Options?): Bitmap? {
        uri ?: return null
        // Opens read-only; a null descriptor from the resolver gives a null result, and a file
        // that BitmapFactory can't decode also gives null.
        val parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r")
        parcelFileDescriptor?.let {
            val fileDescriptor = it.fileDescriptor
            val bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
            parcelFileDescriptor.close()
            return bitmap
        }
        return null
    }

     fun isInterstitialAdsEnabled(context: Context): Boolean {
        val enableOn = AppPreferences.preferences(context)
            .getLong("enable_interestials_ads_on_activity_code", 0L)
        // Only codes 1, 4, 6 and 7 return true; zero, negatives, 100 and every other value fall
        // through to false, so a stored code of 5 gives false.
        when {
            enableOn <= 0 -> {
                return false
            }
            enableOn == 100L -> {
                return false
            }
            enableOn == 1L -> {
                return true
            }
            enableOn == 4L -> {
                return true
            }
            enableOn == 6L -> {
                return true
            }
            enableOn == 7L -> {
                return true
            }
        }
        return false
    }
     fun isVideoPlayerRunning(context: Context): Boolean {
        val actManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        if (actManager != null) {
            val tasks = actManager.getRunningTasks(10)
            if (tasks == null || tasks.size <= 0) {
                return false
            }
            // Looks at the top activity of at most ten tasks and matches the class name ignoring
            // case.
            for (i in tasks.indices) {
                val info = tasks[i]
                val className = info.topActivity?.className
                if (className != null && className.contains("VideoPlayerActivity", true)) {
                    // Video Player activity is going on, on top of your activity.
                    return true
                }
            }
        }
        return false
    }
}
