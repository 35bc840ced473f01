package event

import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.enums.MenuActionEnum

/**
 * An entry picked in a song's popup menu: the action, the row and the song.
 */
data class MenuClickEvent(
    val menuAction: MenuActionEnum,
    val position: Int?,
    val musicItem: MusicItem?
)
