/*
 * Handles clicks for several screens in one listener, picking the action by mode and casting ref
 * to the type that mode expects; a ref of another type makes the cast throw ClassCastException.
 * Mode 2 switches a playlist dialog to its create view, 3 rewinds or focuses the cutter's start
 * marker, 4 cycles the video resize mode, 5 reloads video folders, and every other mode refreshes
 * the local video list and resets its search.
 */
package ui.click

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.Mp3CutterActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.videos.VideoPlayerActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.videos.VideosActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_fragment.local_music.video.LocalVideoFragment
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import kotlin.jvm.internal.Ref
import app.databinding.AddToPlaylistLayoutBinding

class ViewClickListener(@JvmField val mode: Int, @JvmField val ref: Any) :View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            // ref is a captured variable box; while its binding is still null the click does
            // nothing.
            2 -> {
                ref as Ref.ObjectRef<AddToPlaylistLayoutBinding?>
                ref.element?.createPlaylistView?.setVisibility(View.VISIBLE)
                ref.element?.playlistView?.setVisibility(View.GONE)
            }
            3 -> {
                ref as Mp3CutterActivity
                // While playing, rewinds five seconds but never before the play start: at 7000 ms
                // with playStartMs 4000, the computed 2000 is clamped to 4000.
                if (ref.isPlaying) {
                    var newPos = ref.soundPlayer!!.getPositionMs() - 5000
                    if (newPos < ref.playStartMs) newPos = ref.playStartMs
                    ref.soundPlayer!!.seekTo(newPos)
                } else {
                    // When stopped, the click instead moves focus to the start marker and passes
                    // it to onMarkerFocused.
                    ref.startMarker!!.requestFocus()
                    ref.onMarkerFocused(ref.startMarker!!)
                }
            }
            4 -> {
                ref as VideoPlayerActivity
                // The stored value names the mode now shown; each branch stores the next value and
                // applies its mode, so clicks cycle 0 fit, 1 fixed width, 2 fixed height, 3 fill,
                // 4 zoom and back to fit. A stored value outside 0 to 4 changes nothing.
                when (AppPreferences.getInt(ref, "resize_modes", 0)) {
                    0 -> {
                        AppPreferences.putInt(ref, "resize_modes", 1)
                        ref.binding?.playerView?.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH)
                        // The exo_ratio button icon is swapped to match the mode just applied; the
                        // button must exist or the !! throws.
                        val ratioButton = ref.findViewById<AppCompatImageButton>(R.id.exo_ratio)!!
                        ratioButton.setImageDrawable(
                            AppCompatResources.getDrawable(
                                ratioButton.context,
                                2131231111
                            )
                        )
                    }
                    1 -> {
                        AppPreferences.putInt(ref, "resize_modes", 2)
                        ref.binding?.playerView?.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT)
                        val ratioButton = ref.findViewById<AppCompatImageButton>(R.id.exo_ratio)!!
                        ratioButton.setImageDrawable(
                            AppCompatResources.getDrawable(
                                ratioButton.context,
                                2131231110
                            )
                        )
                    }
                    2 -> {
                        AppPreferences.putInt(ref, "resize_modes", 3)
                        ref.binding?.playerView?.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
                        val ratioButton = ref.findViewById<AppCompatImageButton>(R.id.exo_ratio)!!
                        ratioButton.setImageDrawable(
                            AppCompatResources.getDrawable(
                                ratioButton.context,
                                2131231125
                            )
                        )
                    }
                    3 -> {
                        AppPreferences.putInt(ref, "resize_modes", 4)
                        ref.binding?.playerView?.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
                        val ratioButton = ref.findViewById<AppCompatImageButton>(R.id.exo_ratio)!!
                        ratioButton.setImageDrawable(
                            AppCompatResources.getDrawable(
                                ratioButton.context,
                                2131231108
                            )
                        )
                    }
                    4 -> {
                        AppPreferences.putInt(ref, "resize_modes", 0)
                        ref.binding?.playerView?.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
                        val ratioButton = ref.findViewById<AppCompatImageButton>(R.id.exo_ratio)!!
                        ratioButton.setImageDrawable(
                            AppCompatResources.getDrawable(
                                ratioButton.context,
                                2131231115
                            )
                        )
                    }

                }
            }
            5 -> {
                ref as VideosActivity
                // Reloads the folder list with false, then clears any active search.
                ref.loadFolders(false)
                ref.clearSearch()
            }
            else -> {
                ref as LocalVideoFragment
                // Refreshes the fragment's folders, then redraws the options menu and collapses
                // and empties the search view so no old query stays on screen.
                ref.getFolders(false)
                ref.mainActivity.invalidateOptionsMenu()
                ref.searchMenuItem?.collapseActionView() //to collapse search actionView
                ref.searchView?.setQuery("", false)
            }
        }
    }
}
