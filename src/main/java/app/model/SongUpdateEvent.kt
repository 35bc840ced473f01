package app.model

import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem

/**
 * The item the player service plays now, handed to the main screen's ActivityUpdateObserver.
 */
class SongUpdateEvent(@JvmField val song: MusicItem?)
