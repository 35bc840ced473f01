/*
 * Abstract data binding for a music row: it holds final references to the row's image, text, card
 * and layout views, handed in by a concrete subclass once the views are located, together with the
 * MusicItem last set. A subclass such as MusicItemRowBinding implements setItem to store mItem and
 * schedule a rebind, and getItem reads the item back. The static inflate entry point returns the
 * binding that DataBindingUtil creates for R.layout.video_item_list_row.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.pelnotra.mp3player.foldermusicplayer.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem;

@SuppressWarnings("all")
public abstract class AbstractMusicItemRowBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final android.widget.ImageView albumArt;
    @NonNull
    public final android.widget.TextView durationText;
    @NonNull
    public final android.widget.ImageView playIcon;
    @NonNull
    public final android.widget.ImageView moreIcon;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.LinearLayout mainLayout;
    @NonNull
    public final android.widget.ImageView settingImage;
    @NonNull
    public final android.widget.TextView sizeText;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Written by the subclass's setItem and read by getItem and the subclass's executeBindings;
     * null until an item is set.
     */
    protected MusicItem mItem;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractMusicItemRowBinding(Object _bindingComponent, View _root, android.widget.ImageView albumArt, android.widget.TextView durationText, android.widget.ImageView playIcon, android.widget.ImageView moreIcon, androidx.cardview.widget.CardView cardView, android.widget.LinearLayout mainLayout, android.widget.ImageView settingImage, android.widget.TextView sizeText, android.widget.TextView titleText
        ) {
        // The 0 tells ViewDataBinding that this binding tracks no observable local fields.
        super(_bindingComponent, _root, 0);
        this.albumArt = albumArt;
        this.durationText = durationText;
        this.playIcon = playIcon;
        this.moreIcon = moreIcon;
        this.cardView = cardView;
        this.mainLayout = mainLayout;
        this.settingImage = settingImage;
        this.sizeText = sizeText;
        this.titleText = titleText;
    }
    public abstract void setItem(@Nullable MusicItem Item);

    public MusicItem getItem() {
        return mItem;
    }

    /**
     * The generic result is typed as this class, so the layout must map to a subclass of it;
     * attachToRoot is passed straight through.
     */
    public static AbstractMusicItemRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.video_item_list_row, root, attachToRoot);
    }
}
