/*
 * Declares the views of the background layout for a concrete binding class to fill: a theme
 * RecyclerView, an included image binding, an included list binding and a content layout. All four
 * are final, so they are fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the background screen: the theme list over the background image and the pictures list.
 */
public abstract class RecyclerPagerBindingBase extends ViewDataBinding {

    public final RecyclerView themeRecyclerView;
    public final BaseImageBinding imageBinding;
    public final RecycleViewLayoutBinding listBinding;
    public final RelativeLayout contentLayout;

    public RecyclerPagerBindingBase(Object bindingComponent, View root, RecyclerView themeRecyclerView,
            BaseImageBinding imageBinding, RecycleViewLayoutBinding listBinding, RelativeLayout contentLayout) {
        // Two observed-field slots are reserved for the concrete binding's expressions.
        super(bindingComponent, root, 2);
        this.themeRecyclerView = themeRecyclerView;
        this.imageBinding = imageBinding;
        this.listBinding = listBinding;
        this.contentLayout = contentLayout;
    }
}
