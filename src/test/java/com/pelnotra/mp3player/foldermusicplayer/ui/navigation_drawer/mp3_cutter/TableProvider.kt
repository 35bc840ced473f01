/*
 * Serves one in-memory SQLite table named t through the ContentProvider interface, with an integer
 * _id key plus the column definitions passed to the constructor; onCreate has to run first because
 * it creates t. Query and update pick out a single row when the URI's last segment parses as a
 * number. Insert answers with the caller's URI plus the new row id.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

/**
 * Stands in for the media store and the contacts provider in tests: one in-memory table; a URI
 * ending in a number is that row.
 */
class TableProvider(private val columns: String) : ContentProvider() {
    /**
     * A null path makes SQLite keep the database in memory, so every row lives only as long as
     * this provider object.
     */
    val db: SQLiteDatabase = SQLiteDatabase.create(null)

    override fun onCreate(): Boolean {
        db.execSQL("CREATE TABLE t (_id INTEGER PRIMARY KEY, $columns)")
        return true
    }

    /**
     * Null when there is no last segment or it is not a whole number: ".../media/7" gives 7, while
     * ".../media" gives null.
     */
    private fun id(uri: Uri) = uri.lastPathSegment?.toLongOrNull()

    /**
     * With an id in the URI, the caller's selection and args are ignored and only that row can
     * match.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        if (id(uri) != null) db.query("t", projection, "_id = ?", arrayOf(id(uri).toString()), null, null, sort)
        else db.query("t", projection, selection, args, null, null, sort)

    /**
     * The returned URI ends in the rowid SQLite assigned, so it can be passed straight back to
     * query or update as a row URI.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("t", null, values))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) =
        db.update("t", values, "_id = ?", arrayOf(id(uri).toString()))

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    override fun getType(uri: Uri) = "audio/wav"
}
