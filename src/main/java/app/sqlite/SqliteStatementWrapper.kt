/*
 * Adapts an Android SQLiteStatement to SqliteStatement, and also passes the same statement to
 * SqliteProgram.
 */
package app.sqlite

import android.database.sqlite.SQLiteStatement

import app.db.SqliteStatement
import app.internal.SqliteProgram

class SqliteStatementWrapper(val statement: SQLiteStatement) : SqliteProgram(statement),
    SqliteStatement {

    override fun insert(): Long {
        // Returns the new row's id, or -1 when the insert fails.
        return statement.executeInsert()
    }

    override fun updateOrDelete(): Int {
        // Returns the number of rows the statement changed.
        return statement.executeUpdateDelete()
    }
}
