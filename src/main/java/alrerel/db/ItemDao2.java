package alrerel.db;

import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items;

import java.util.ArrayList;
import java.util.List;

/**
 * The online cache's data access, over table alrerel_table_items. ItemDao is its implementation.
 */
public interface ItemDao2 {
    /**
     * All rows of the given type.
     */
    ArrayList<Items> getItemsByType(int type);

    /**
     * Only the recent plays, type 108, the same type deleteByVideoId removes.
     */
    ArrayList<Items> getItemsOfType108();

    /** Rows of the type whose videoId is in videoIds, other than videoId itself. */
    ArrayList<Items> getItemsExcluding(int type, String videoId, List<String> videoIds);

    void insertItem(Items item);

    /** Removes a recent play (type 108). */
    void deleteByVideoId(String videoId);
}
