/*
 * Holds one theme swatch: its name and integer color value.
 */
package app.theme

class ThemeColor(
    val name: String,
    val color: Int
)
