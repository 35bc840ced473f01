/*
 * Lists the two dialog choices, DIALOG_ONE and DIALOG_TWO, as constants.
 */
package com.pelnotra.mp3player.foldermusicplayer.permission

enum class WhichDialogEnum {
    DIALOG_ONE,
    DIALOG_TWO,
}
