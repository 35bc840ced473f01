package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter

import android.graphics.drawable.Drawable

/** One row of the save dialog's list: a file type or an action, with its icon. */
class SaveFileListModel(@JvmField val title: String, @JvmField val icon: Drawable?)
