/*
 * Abstract binding whose only field is recycleBinding, the RecycleViewLayoutBinding of an included
 * layout, stored once in the constructor, which passes 1 as its observable field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("all")
public abstract class RecycleContainerBase extends ViewDataBinding {
    @NonNull
    public final RecycleViewLayoutBinding recycleBinding;
    public RecycleContainerBase(Object _bindingComponent, View _root, RecycleViewLayoutBinding recycleBinding
        ) {
        super(_bindingComponent, _root, 1);
        this.recycleBinding = recycleBinding;
    }

}
