/*
 * Five fixed image size keys, named for where each image appears.
 */
package com.pelnotra.mp3player.foldermusicplayer.enums;

public enum ImageSizeEnum {
    GLIDE_IMAGE_SIZE_LIST,
    GLIDE_IMAGE_SIZE_GRID,
    GLIDE_IMAGE_SIZE_BLUR_BG,
    GLIDE_IMAGE_SIZE_CD,
    PROFILE_IMG_SIZE
}
