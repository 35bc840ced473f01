/*
 * Abstract binding for a sort and shuffle popup menu. It stores the grid/list toggle image, layout
 * and text, the main layout, the shuffle layout and text, and the sorting layout; a static inflate
 * builds it from the popup layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.pelnotra.mp3player.foldermusicplayer.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ShuffleSortBinding extends ViewDataBinding {
    public final ImageView gridListImage;
    public final LinearLayout gridListLayout;
    public final TextView gridListText;
    public final LinearLayout mainLayout;
    public final LinearLayout shuffleLayout;
    public final TextView shuffleText;
    public final LinearLayout sortingLayout;

    public ShuffleSortBinding(Object _bindingComponent, View _root,
            ImageView gridListImage, LinearLayout gridListLayout, TextView gridListText,
            LinearLayout mainLayout, LinearLayout shuffleLayout, TextView shuffleText,
            LinearLayout sortingLayout) {
        // Zero observable local fields are declared, matching the absence of variables in this
        // binding.
        super(_bindingComponent, _root, 0);
        this.gridListImage = gridListImage;
        this.gridListLayout = gridListLayout;
        this.gridListText = gridListText;
        this.mainLayout = mainLayout;
        this.shuffleLayout = shuffleLayout;
        this.shuffleText = shuffleText;
        this.sortingLayout = sortingLayout;
    }

    /**
     * With a null parent and attachToRoot false, the view is returned detached, and LayoutInflater
     * does not resolve the root's layout params against any parent.
     */
    public static ShuffleSortBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sort_setting_menu_popup_layout, null, false);
    }
}
