package z2;

import com.google.gson.Gson;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.ContentDetails;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Snippet;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Statistics;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.VideoStatus;

/**
 * Reads back the JSON text that ItemDao stores for an item's nested objects. A NULL column or the
 * text null gives null.
 */
public final class ItemConverter {
    /**
     * One Gson instance is reused for every conversion. Gson instances may be shared across
     * threads.
     */
    private static final Gson GSON = new Gson();

    /** A video id text, or a map holding "videoId" for a search result's id. */
    public static Object stringToId2(String value) {
        // Parsing into Object gives a String for a plain id and a map for an object id. Any JSON
        // number inside becomes a Double.
        return value == null ? null : GSON.fromJson(value, Object.class);
    }

    public static Snippet stringToSnippet(String value) {
        return value == null ? null : GSON.fromJson(value, Snippet.class);
    }

    public static ContentDetails stringToContentDetails(String value) {
        return value == null ? null : GSON.fromJson(value, ContentDetails.class);
    }

    public static Statistics stringToStatistics(String value) {
        return value == null ? null : GSON.fromJson(value, Statistics.class);
    }

    public static VideoStatus stringToVideoStatus(String value) {
        return value == null ? null : GSON.fromJson(value, VideoStatus.class);
    }
}
