/*
 * Gson type token that carries ArrayList<MusicItem>, so a JSON list deserializes into MusicItem
 * objects at runtime.
 */
package com.pelnotra.mp3player.foldermusicplayer.utils

import com.google.gson.reflect.TypeToken
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import java.util.ArrayList

class MusicListTypeToken: TypeToken<ArrayList<MusicItem>>() {}
