/*
 * Base binding that exposes an included layout's RecycleViewLayoutBinding as contentBinding; its
 * super call declares one observable local field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ComponentBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final RecycleViewLayoutBinding contentBinding;

    public ComponentBaseBinding(Object dataBindingComponent, View view, RecycleViewLayoutBinding recycleViewLayoutBinding) {
        super(dataBindingComponent, view, 1);
        this.contentBinding = recycleViewLayoutBinding;
    }
}
