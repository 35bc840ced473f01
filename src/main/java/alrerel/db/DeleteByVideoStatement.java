/*
 * Supplies Room with a reusable SQL delete that removes every type-108 row whose videoId equals
 * the one bound argument.
 */
package alrerel.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByVideoStatement extends SharedSQLiteStatement {
    public DeleteByVideoStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "delete from alrerel_table_items where itemType==108 and videoId==?";
    }
}
