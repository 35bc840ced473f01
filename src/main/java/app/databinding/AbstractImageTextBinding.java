package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.language.Languages;

/**
 * Base binding for a row with an icon and a label. The language is kept in mItem, and setItem
 * is left to the concrete layout.
 */
public abstract class AbstractImageTextBinding extends ViewDataBinding {

    public static final int defaultIndex = 0;
    protected Languages mItem;
    public final ImageView imageView;
    public final LinearLayout layoutContainer;
    public final TextView textView;

    public AbstractImageTextBinding(Object obj, View view, ImageView imageView, LinearLayout layoutContainer, TextView textView) {
        // Zero observable fields, so nothing here registers for change listening.
        super(obj, view, 0);
        this.imageView = imageView;
        this.layoutContainer = layoutContainer;
        this.textView = textView;
    }

    public abstract void setItem(Languages item);

    public Languages getItem() {
        return mItem;
    }
}
