package app.playback

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import app.text.isBlank
import com.google.android.exoplayer2.w
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.service.PlayerMusicService
import com.pelnotra.mp3player.foldermusicplayer.utils.MediaUtils
import resources.ResourceDrawables
import session.SessionDescriptionAdapter

class PlayerMetadataProvider(
    val service: PlayerMusicService,
    mediaSession: MediaSessionCompat
) :
    SessionDescriptionAdapter(mediaSession) {
    override fun getMetadata(player: w): MediaDescriptionCompat {
        // The player's position is stored on the service first, because the lines below read it
        // back from there as the queue index.
        service.currentPosition = player.A()
        var bitmap: Bitmap? = null
        // A null queue counts as size 0. If the position is at or past the end, currentItem keeps
        // its previous value rather than being cleared.
        if ((service.queueState?.items?.size ?: 0) > service.currentPosition) {
            service.currentItem =
                service.queueState?.items?.get(service.currentPosition) as MusicItem?
        }
        bitmap = MediaUtils.getBitmapFromImageUri(
            service.applicationContext,
            service.currentItem?.albumImgUri,
            null
        )

        // Fallback art: a named drawable resource from the item, otherwise bg1.
        if (bitmap == null) {
            val defaultAlbumArt = service.currentItem?.defaultAlbumArt
            val context: Context = service.applicationContext
            // defaultAlbumArt is a drawable resource name, looked up by identifier in the app's
            // own package.
            val drawable: Drawable? = if (defaultAlbumArt != null && !defaultAlbumArt.isBlank()) {
                context.resources.getDrawable(
                    context.resources.getIdentifier(
                        defaultAlbumArt,
                        "drawable",
                        context.applicationContext.packageName
                    )
                )
            } else {
                ResourceDrawables.getDrawable(context.resources, R.drawable.bg1, null)
            }

            if (drawable != null) {
                val intrinsicWidth = drawable.intrinsicWidth
                val intrinsicHeight = drawable.intrinsicHeight

                // A BitmapDrawable whose bitmap already has the intrinsic size is reused as is.
                // Otherwise a scaled copy is made.
                bitmap = if (drawable is BitmapDrawable) {
                    // Throws IllegalArgumentException when the BitmapDrawable holds no bitmap.
                    require(drawable.bitmap != null) { "bitmap is null" }
                    if (intrinsicWidth == drawable.bitmap.width && intrinsicHeight == drawable.bitmap.height) {
                        drawable.bitmap
                    } else Bitmap.createScaledBitmap(
                        drawable.bitmap, intrinsicWidth,
                        intrinsicHeight, true
                    )
                } else {
                    // Draw at the intrinsic size, then restore the drawable's original bounds.
                    val bounds: Rect = drawable.bounds
                    val left = bounds.left
                    val top = bounds.top
                    val right = bounds.right
                    val bottom = bounds.bottom
                    // createBitmap throws when either intrinsic dimension is not positive. This
                    // happens for drawables with no intrinsic size, which report -1.
                    bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
                    drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    drawable.draw(Canvas(bitmap))
                    drawable.setBounds(left, top, right, bottom)
                    bitmap
                }
            }
        }

        // The same bitmap, possibly still null, goes under both the album-art and display-icon
        // keys.
        val extras = Bundle()
        extras.putParcelable(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap)
        extras.putParcelable(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, bitmap)
        // The title falls back to an empty string. The media id and the other optional fields stay
        // null.
        val description = MediaDescriptionCompat(
            null, service.currentItem?.title ?: "", null,
            null, bitmap, null, extras, null
        )
        return description
    }
}
