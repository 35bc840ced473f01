/*
 * Holds one media entry's metadata. Nearly every field is nullable or defaulted, so a scan can
 * fill any subset. Only the constructor fields give value equality and copy.
 */
package com.pelnotra.mp3player.foldermusicplayer.database

data class MusicItem(

    val id: Long = 0,
    val albumId: String? = null,
    val album: String? = null,
    var artist: String? = null,
    val dateAdded: Long? = null,
    val displayName: String? = null,
    var title: String? = null,
    val dateModified: Long? = null,
    val bookmark: Long? = null,
    val duration: Long? = null,
    val size: Long? = null,
    var albumImgUri: String? = null,
    var songUri: String = "",
    var songRealPath: String = "",
    var folderName: String? = null,
    var playListName: String? = null,
    var isFavorite: Int? = null,
    var lastPlayTime: Long? = null,
    var rowCount: String? = null,
    // A scan that does not say otherwise makes a song; the song queries ask for is_video_file 0
    var isVideoFile: Int? = 0

)

{
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore this and isPlaying; a
     * copy starts from their defaults.
     */
    var defaultAlbumArt: String? = null

    var isPlaying: Boolean?=false
}
