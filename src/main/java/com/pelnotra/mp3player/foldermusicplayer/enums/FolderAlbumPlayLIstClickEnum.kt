/*
 * Two click actions: open a folder or delete a play list.
 */
package com.pelnotra.mp3player.foldermusicplayer.enums

enum class FolderAlbumPlayLIstClickEnum {
    OPEN_FOLDER,
    DELETE_PLAY_LIST

}
