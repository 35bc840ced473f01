/*
 * Abstract binding for a layout that wraps one included recycler-view layout. It exposes that
 * nested binding as a field and offers a static inflate through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.pelnotra.mp3player.foldermusicplayer.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IncludeRecycleBinding extends ViewDataBinding {
    public final RecycleViewLayoutBinding recycleView;

    public IncludeRecycleBinding(Object _bindingComponent, View _root,
            RecycleViewLayoutBinding recycleView) {
        // The 1 passed to the base constructor is the number of observable local fields this
        // binding may track.
        super(_bindingComponent, _root, 1);
        this.recycleView = recycleView;
    }

    /**
     * Inflates R.layout.songs_fragment and returns what DataBindingUtil builds for it, cast to
     * this type, so that layout must map to a subclass of this binding; attachToRoot decides
     * whether the view is added to root.
     */
    public static IncludeRecycleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.songs_fragment, root, attachToRoot);
    }
}
