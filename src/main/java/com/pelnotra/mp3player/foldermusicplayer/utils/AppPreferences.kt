/*
 * Gives the whole app one private preferences file, named by the app_name string, through static
 * methods that Java code can call without an instance. Each call fetches the file again through
 * the given context. Each put or remove opens its own editor and ends with apply, so the call
 * returns at once while the write finishes in the background.
 */
package com.pelnotra.mp3player.foldermusicplayer.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.pelnotra.mp3player.foldermusicplayer.R

/**
 * The app's one settings store: the preferences file named after the app.
 */
object AppPreferences {

    @JvmStatic
    fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)

    @JvmStatic
    fun editor(context: Context): SharedPreferences.Editor = preferences(context).edit()

    /**
     * A missing key gives null here and false from getBoolean; only getInt lets the caller choose
     * the default.
     */
    @JvmStatic
    fun getString(context: Context, key: String): String? = preferences(context).getString(key, null)

    @JvmStatic
    fun getBoolean(context: Context, key: String): Boolean = preferences(context).getBoolean(key, false)

    @JvmStatic
    fun getInt(context: Context, key: String, defaultValue: Int): Int = preferences(context).getInt(key, defaultValue)

    /** The chosen background gradient; 0 means the saved picture, if any. */
    @JvmStatic
    fun getThemePosition(context: Context): Int = getInt(context, "theme_position", 0)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) = editor(context).putBoolean(key, value).apply()

    @JvmStatic
    fun putInt(context: Context, key: String, value: Int) = editor(context).putInt(key, value).apply()

    /**
     * Several keys written through editor() can share one apply; each put method here applies
     * alone.
     */
    @JvmStatic
    fun putLong(context: Context, key: String, value: Long) = editor(context).putLong(key, value).apply()

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) = editor(context).putString(key, value).apply()

    @JvmStatic
    fun remove(context: Context, key: String) = editor(context).remove(key).apply()
}

/**
 * Activity shorthands that use the same store and the same false default as AppPreferences.
 */
fun Activity.getBooleanPref(key: String): Boolean = AppPreferences.getBoolean(this, key)

fun Activity.putBooleanPref(key: String, value: Boolean) = AppPreferences.putBoolean(this, key, value)
