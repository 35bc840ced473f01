/*
 * Base binding for a tabbed screen, exposing its ConstraintLayout and the ViewPager2 that holds
 * the pages; both are fixed at construction.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class BaseTabPagerBinding extends ViewDataBinding {

    public final ConstraintLayout layout;
    public final ViewPager2 pager;

    public BaseTabPagerBinding(Object bindingComponent, View root, ConstraintLayout layout, ViewPager2 pager) {
        super(bindingComponent, root, 0);
        this.layout = layout;
        this.pager = pager;
    }
}
