package app.databinding;

import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem;

import java.util.Locale;

import app.util.ImageUtils;

/**
 * The binding adapters the row bindings call for a music item's views.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** Loads the item's album art, falling back to its default art. */
    public static void setAlbumArt(ImageView view, MusicItem item) {
        // A null item or null art loads null. With no fallback set, Glide then shows the error
        // drawable built from the default art.
        String art = item != null ? item.getAlbumImgUri() : null;
        String fallbackName = item != null ? item.getDefaultAlbumArt() : null;
        Glide.with(view.getContext())
                .load(art != null ? ImageUtils.INSTANCE.resolveStoragePath(view.getContext(), art) : null)
                .placeholder(ImageUtils.INSTANCE.loadDrawable(view.getContext(), fallbackName, R.drawable.melody_tune))
                .error(ImageUtils.INSTANCE.loadDrawable(view.getContext(), fallbackName, R.drawable.melody_tune))
                .centerCrop()
                .into(view);
    }

    /** Shows a duration in milliseconds as m:ss, or h:mm:ss from an hour on. */
    public static void setDuration(TextView view, long millis) {
        // The value is cut to whole seconds: 3,725,400 ms shows 1:02:05, and 65,000 ms shows 1:05.
        // Below an hour the minutes are not wrapped.
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        view.setText(hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
    }

    /** Shows a size in bytes in the device's units (kB, MB...). */
    public static void setFileSize(TextView view, long bytes) {
        view.setText(Formatter.formatFileSize(view.getContext(), bytes));
    }

    /** Shows the text, and hides the view when there is none. */
    public static void setTextOrHide(TextView view, String text) {
        view.setText(text);
        // Text that is only whitespace counts as none, but it is still set on the view.
        view.setVisibility(text == null || text.trim().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** True when the item is not the one playing. */
    public static boolean isNotPlaying(MusicItem item) {
        // isPlaying may be null. Only an explicit true counts as playing, so null means not
        // playing.
        return item == null || !Boolean.TRUE.equals(item.isPlaying());
    }

    /** Shows the icon only on the row of the item playing. */
    public static void showWhenPlaying(ImageView view, MusicItem item) {
        view.setVisibility(isNotPlaying(item) ? View.GONE : View.VISIBLE);
    }

    /** Shows the icon only on rows of items not playing. */
    public static void showWhenNotPlaying(ImageView view, MusicItem item) {
        view.setVisibility(isNotPlaying(item) ? View.VISIBLE : View.GONE);
    }

    /** Marks the card of the item playing as selected, for its background's selected state. */
    public static void markPlaying(CardView card, MusicItem item) {
        card.setSelected(!isNotPlaying(item));
    }
}
