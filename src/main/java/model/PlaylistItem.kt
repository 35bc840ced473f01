package model

import android.graphics.drawable.Drawable

/**
 * One row of the drawer menu: its title, the circle behind its icon, and the icon.
 */
class PlaylistItem(
    @JvmField val title: String,
    @JvmField val background: Drawable?,
    @JvmField val image: Drawable?
)
