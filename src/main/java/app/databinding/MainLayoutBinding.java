/*
 * Abstract binding for a main screen layout. It stores typed fields for an included background
 * image, an included go-back header, two included recycler views, left and right linear layouts
 * and a content relative layout, all supplied by the implementation's constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class MainLayoutBinding extends ViewDataBinding {
    /**
     * Included layouts are held as nested bindings, not as plain views.
     */
    public final BaseImageBinding backgroundImageLayout;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final BaseGoBackHeaderBinding goBackLayout;
    public final RecycleViewLayoutBinding recycleViewTop;
    public final RecycleViewLayoutBinding recycleViewBottom;
    public final RelativeLayout contentLayout;

    public MainLayoutBinding(Object _bindingComponent, View _root,
            BaseImageBinding backgroundImageLayout, LinearLayout leftLayout,
            LinearLayout rightLayout, BaseGoBackHeaderBinding goBackLayout,
            RecycleViewLayoutBinding recycleViewTop, RecycleViewLayoutBinding recycleViewBottom,
            RelativeLayout contentLayout) {
        // The 4 given to the base constructor is the count of observable local fields this binding
        // may track.
        super(_bindingComponent, _root, 4);
        this.backgroundImageLayout = backgroundImageLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.goBackLayout = goBackLayout;
        this.recycleViewTop = recycleViewTop;
        this.recycleViewBottom = recycleViewBottom;
        this.contentLayout = contentLayout;
    }

}
