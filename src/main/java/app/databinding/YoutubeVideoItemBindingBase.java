/*
 * Declares the views of an online video row and holds the two variables that a concrete binding
 * fills in through setModel and setClickListener. ItemsAdapter sets the listener once when it
 * creates a row and sets the model on every bind, then calls executePendingBindings. The getters
 * return whatever was last stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items;

import listeners.OnItemClickListener;

/**
 * Base for an online video row: thumbnail, title, channel, views and date, duration, and an action icon.
 */
public abstract class YoutubeVideoItemBindingBase extends ViewDataBinding {

    public final TextView channelTitleText;
    public final TextView durationText;
    public final ImageView actionIcon;
    public final ImageView thumbnailImage;
    public final TextView titleText;
    public final TextView viewsText;

    /**
     * Written by the subclass's setters; null until set.
     */
    protected Items mModel;
    protected OnItemClickListener<Items> mClickListener;

    public YoutubeVideoItemBindingBase(Object bindingComponent, View root, TextView channelTitleText,
            TextView durationText, ImageView actionIcon, ImageView thumbnailImage, TextView titleText,
            TextView viewsText) {
        // No observed fields are tracked, so the row changes only when setModel is called again.
        super(bindingComponent, root, 0);
        this.channelTitleText = channelTitleText;
        this.durationText = durationText;
        this.actionIcon = actionIcon;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.viewsText = viewsText;
    }

    public abstract void setModel(Items model);

    public abstract void setClickListener(OnItemClickListener<Items> clickListener);

    public Items getModel() {
        return mModel;
    }

    public OnItemClickListener<Items> getClickListener() {
        return mClickListener;
    }
}
