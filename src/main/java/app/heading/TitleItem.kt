package app.heading

/**
 * A playlist name as shown in a row of the playlist list.
 */
class TitleItem(@JvmField val title: String?)
