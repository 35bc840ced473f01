/*
 * Switches the player activity between its embedded and fullscreen layouts when the YouTube player
 * enters or leaves fullscreen. Entering stretches the root layout to fill its parent, hides the
 * regular player view, places the library's fullscreen view in the controls container and forces
 * landscape. Exiting undoes each of these steps and forces portrait. Both callbacks first set the
 * activity's isFullscreen flag.
 */
package app.alrerel.player

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.AlreRelPlayerActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener

class YouTubeFullscreenListener(val activity: AlreRelPlayerActivity) : FullscreenListener {
    
    override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {

        activity.isFullscreen = true
        
        // Hide everything except the fullscreen view
        activity.binding?.rootLayout?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        activity.playerView?.visibility = View.GONE
        activity.controlsContainer?.visibility = View.VISIBLE
        activity.controlsContainer?.addView(fullscreenView)
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
    }

    override fun onExitFullscreen() {

        activity.isFullscreen = false
        
        // Restore the regular layout
        activity.binding?.rootLayout?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        activity.playerView?.visibility = View.VISIBLE
        activity.controlsContainer?.visibility = View.GONE
        // Every child of the container is removed, including the fullscreen view added on entry,
        // so the next entry starts from an empty container.
        activity.controlsContainer?.removeAllViews()
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

    }
}
