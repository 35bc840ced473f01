package alrerel.db;

import androidx.room.RoomDatabase;

import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items;

import app.internal.e_2;

import u1.f_2;

/**
 * Delete binding for one Items row, matched on the videoId and itemType pair.
 */
public final class DeleteItemAdapter extends e_2 {
    public DeleteItemAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `alrerel_table_items` WHERE `videoId` = ? AND `itemType` = ?";
    }

    @Override
    public void bind(f_2 statement,
                     Object entity) {
        Items item = (Items) entity;
        if (item.getVideoId() == null) {
            statement.O(1);
        } else {
            statement.k(1, item.getVideoId());
        }
        // itemType fills the second placeholder, so the argument order matches the WHERE clause.
        statement.w(2, item.getItemType());
    }
}
