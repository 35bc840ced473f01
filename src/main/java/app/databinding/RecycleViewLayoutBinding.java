/*
 * Base binding that exposes a single RecyclerView to subclasses and to parent layouts that include
 * it, with no observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecycleViewLayoutBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecycleViewLayoutBinding(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
    }
}
