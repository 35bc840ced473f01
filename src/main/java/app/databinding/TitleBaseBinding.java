/*
 * Base binding for a row with one title TextView bound to a TitleItem; subclasses store the item
 * in mItem through setItem, and getItem returns it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.heading.TitleItem;

public abstract class TitleBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    protected TitleItem mItem;
    public final TextView titleView;

    public TitleBaseBinding(Object dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, 0);
        this.titleView = textView;
    }

    public abstract void setItem(TitleItem titleItem);

    public TitleItem getItem() {
        return mItem;
    }
}
