/*
 * Base for a layout that combines an included background-image binding and an included recycler
 * binding inside a RelativeLayout container; a subclass constructor sets the fields once.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBackgroundIncludeBinding extends ViewDataBinding {

    public final BaseImageBinding backgroundImage;
    public final RecycleViewLayoutBinding commonRecycle;
    public final RelativeLayout container;

    public BaseBackgroundIncludeBinding(Object bindingComponent, View root, BaseImageBinding backgroundImage, RecycleViewLayoutBinding commonRecycle, RelativeLayout container) {
        // Reserves two local field slots in ViewDataBinding.
        super(bindingComponent, root, 2);
        this.backgroundImage = backgroundImage;
        this.commonRecycle = commonRecycle;
        this.container = container;
    }
}
