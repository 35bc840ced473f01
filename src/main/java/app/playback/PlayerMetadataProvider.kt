/*
 * Builds the media-session description of each queue entry: its title and an artwork bitmap. The
 * artwork comes from the item's album image URI through MediaUtils. If that gives no bitmap, it
 * comes from a drawable named by the item's defaultAlbumArt, or from bg1 when that name is null or
 * blank, turned into a bitmap at its intrinsic size. One bitmap is used as the icon and as both
 * the album-art and display-icon extras. The queue is read again from the service's queueState on
 * every call.
 */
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
import androidx.core.content.res.ResourcesCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.service.PlayerMusicService
import com.pelnotra.mp3player.foldermusicplayer.utils.MediaUtils

class PlayerMetadataProvider(
    val service: PlayerMusicService,
    mediaSession: MediaSessionCompat
) :
    TimelineQueueNavigator(mediaSession) {
    override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {
        var bitmap: Bitmap? = null
        // Each queue entry describes the item at its own index; a null queue or an index at or
        // past its end gives no item.
        var item: MusicItem? = null
        // A null queue or a windowIndex at or past its size leaves item null, so the title below
        // becomes an empty string.
        if ((service.queueState?.items?.size ?: 0) > windowIndex) {
            item = service.queueState?.items?.get(windowIndex)
        }
        bitmap = MediaUtils.getBitmapFromImageUri(
            service.applicationContext,
            item?.albumImgUri,
            null
        )

        if (bitmap == null) {
            val defaultAlbumArt = item?.defaultAlbumArt
            val context: Context = service.applicationContext
            // A name that is neither null nor blank is looked up by getIdentifier as a drawable
            // resource in this app's package.
            val drawable: Drawable? = if (defaultAlbumArt != null && !defaultAlbumArt.isBlank()) {
                context.resources.getDrawable(
                    context.resources.getIdentifier(
                        defaultAlbumArt,
                        "drawable",
                        context.applicationContext.packageName
                    )
                )
            } else {
                ResourcesCompat.getDrawable(context.resources, R.drawable.bg1, null)
            }

            if (drawable != null) {
                val intrinsicWidth = drawable.intrinsicWidth
                val intrinsicHeight = drawable.intrinsicHeight

                // A BitmapDrawable's own bitmap is reused when it already has the intrinsic size,
                // else it is scaled to it; e.g. a 200×200 bitmap reported as 100×100 gives a new
                // 100×100 copy.
                bitmap = if (drawable is BitmapDrawable) {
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
                    bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
                    // draw() paints only inside the bounds, so they must cover the whole new
                    // bitmap before drawing.
                    drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    drawable.draw(Canvas(bitmap))
                    drawable.setBounds(left, top, right, bottom)
                    bitmap
                }
            }
        }

        val extras = Bundle()
        // bitmap is still null here when neither the URI nor any drawable gave one, and it is
        // stored as it is.
        extras.putParcelable(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap)
        extras.putParcelable(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, bitmap)
        val description = MediaDescriptionCompat.Builder()
            .setTitle(item?.title ?: "").setIconBitmap(bitmap).setExtras(extras)
            .build()
        return description
    }
}
