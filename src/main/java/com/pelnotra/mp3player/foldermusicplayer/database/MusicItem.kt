package com.pelnotra.mp3player.foldermusicplayer.database

/**
 * Only the constructor properties take part in equals, hashCode, toString and copy.
 */
data class MusicItem(

    val id: Long,
    val albumId: String?,
    val album: String?,
    var artist: String?,
    val dateAdded: Long?,
    val displayName: String?,
    var title: String?,
    val dateModified: Long?,
    val bookmark: Long?,
    val duration: Long?,
    val size: Long?,
    val albumImgUri: String?,
    val songUri: String,
    val songRealPath: String,
    val folderName: String?,
    var playListName: String?,
    var isFavorite: Int?,
    var lastPlayTime: Long?,
    var rowCount: String?,
    var isVideoFile: Int?

)

{
    /**
     * Declared in the body, so two items differing only here compare equal, and copy() resets this
     * to null.
     */
    var defaultAlbumArt: String? = null

    /**
     * Declared in the body, so copy() resets this to false whatever the source item held.
     */
    var isPlaying: Boolean?=false
}
