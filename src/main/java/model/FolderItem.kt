package model

/**
 * One row of the folder, album, video-folder and playlist lists that MusicDao returns.
 */
data class FolderItem(
    val folderName: String?,
    val albumId: String?,
    val albumImgUri: String?,
    val albumRealPath: String?,
    val rowCount: String?
) {
    /**
     * Set after creation. name shows it only while folderName, or a name set later, is null.
     */
    var playListName: String? = null

    /** The name the row shows: the folder's or album's, or else the playlist's. */
    var name: String? = folderName
        get() = field ?: playListName

    /** The folder a folder row opens. */
    val path: String? get() = folderName
    val folderPath: String? get() = folderName
    val playlistName: String? get() = playListName
}
