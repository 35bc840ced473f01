package event

import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.enums.MenuActionEnum

/**
 * A choice made in a song's popup menu: the action, the row it was opened from (when known) and
 * the song.
 */
data class MenuClickEvent(val menuAction: MenuActionEnum, val position: Int?, val musicItem: MusicItem?)
