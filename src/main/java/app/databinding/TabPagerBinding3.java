/*
 * Abstract binding for a tabbed pager screen that stores the root constraint layout, the TabLayout
 * and the ViewPager handed in by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding3 extends ViewDataBinding {
    /**
     * A typed field for the root layout, held in addition to the base class's getRoot().
     */
    public final ConstraintLayout root;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public TabPagerBinding3(Object _bindingComponent, View _root,
            ConstraintLayout root, TabLayout tabLayout, ViewPager viewPager) {
        // No observable local fields are declared.
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
