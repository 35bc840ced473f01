/*
 * Tells Room how to delete one Items row by matching both its videoId and its itemType, with bind
 * filling both values from the entity.
 */
package alrerel.db;

import androidx.room.RoomDatabase;

import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteItemAdapter extends EntityDeletionOrUpdateAdapter {
    public DeleteItemAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `alrerel_table_items` WHERE `videoId` = ? AND `itemType` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement,
                     Object entity) {
        Items item = (Items) entity;
        // A null videoId binds SQL NULL, and NULL = NULL is not true in SQL, so such an item
        // matches no row and nothing is deleted.
        if (item.getVideoId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, item.getVideoId());
        }
        statement.bindLong(2, item.getItemType());
    }
}
