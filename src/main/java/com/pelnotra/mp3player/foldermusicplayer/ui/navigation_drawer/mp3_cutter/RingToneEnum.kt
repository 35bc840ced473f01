package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter

/** Mode of the save dialog: SAVE asks for a name and a file type, ASSIGN for what to do with a saved ringtone. */
enum class RingToneEnum {
    /**
     * Declaration order fixes ordinal() and values(); reordering changes both.
     */
    SAVE, ASSIGN
}
