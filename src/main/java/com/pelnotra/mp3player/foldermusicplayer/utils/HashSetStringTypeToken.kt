/*
 * Gson type token that keeps the HashSet<String> type at runtime for deserialization.
 */
package com.pelnotra.mp3player.foldermusicplayer.utils

import com.google.gson.reflect.TypeToken
import java.util.HashSet

class HashSetStringTypeToken: TypeToken<HashSet<String>>() {}
