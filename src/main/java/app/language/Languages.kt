/*
 * Holds one selectable language: its display name and an optional flag drawable.
 */
package app.language

import android.graphics.drawable.Drawable

data class Languages(val language: String, val flag: Drawable?)
