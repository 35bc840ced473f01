/*
 * Names the dialog kinds, covering profile, background, song deletion, equalizer and settings
 * prompts.
 */
package com.pelnotra.mp3player.foldermusicplayer.enums

enum class DialogTypeEnum {
    PROFILE,
    BACKGROUND,
    DELETE_SONG,
    SAVE_EQUALIZER,
    RESET_ALL_EQUALIZER,
    CANCEL_EQUALIZER,
    NOT_SUPPORT_EQUALIZER,
    PIP_MODE,
    RESET_ALL_SETTING,

}
