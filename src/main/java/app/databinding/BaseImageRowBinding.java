/*
 * Base binding for a row with left and right images inside a container, created from
 * background_pager_item_layout through the static inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.pelnotra.mp3player.foldermusicplayer.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseImageRowBinding extends ViewDataBinding {

    public static final int DEFAULT_COLOR = 0;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final RelativeLayout container;

    public BaseImageRowBinding(Object bindingComponent, View root, ImageView leftImage, ImageView rightImage, RelativeLayout container) {
        super(bindingComponent, root, 0);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.container = container;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters and the caller adds the view.
     */
    public static BaseImageRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.background_pager_item_layout, root, attachToRoot);
    }
}
