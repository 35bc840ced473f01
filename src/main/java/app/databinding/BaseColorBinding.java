/*
 * Base binding for one colour swatch. A subclass receives a ThemeColor through setColor, keeps it
 * in mColor and paints squareLayout with it, while inflate creates the binding from
 * grid_adapter_list_row.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.pelnotra.mp3player.foldermusicplayer.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.theme.ThemeColor;

import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.theme.SquareRelativeLayout;

public abstract class BaseColorBinding extends ViewDataBinding {

    /**
     * Colour used when no ThemeColor is set; 0 is fully transparent as an Android colour int.
     */
    public static final int DEFAULT_COLOR = 0;
    public final SquareRelativeLayout squareLayout;
    protected ThemeColor mColor;

    public BaseColorBinding(Object bindingComponent, View root, SquareRelativeLayout squareLayout) {
        super(bindingComponent, root, 0);
        this.squareLayout = squareLayout;
    }

    public abstract void setColor(ThemeColor color);

    public ThemeColor getColor() {
        return mColor;
    }

    public static BaseColorBinding inflate(LayoutInflater inflater) {
        // There is no parent and attachToRoot is false, so the caller must add the returned
        // binding's root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.grid_adapter_list_row, null, false);
    }
}
