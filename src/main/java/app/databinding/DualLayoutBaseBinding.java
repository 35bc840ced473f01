/*
 * Base binding for a layout whose two LinearLayouts are exposed as firstLayout and secondLayout,
 * with no observable fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.pelnotra.mp3player.foldermusicplayer.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class DualLayoutBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;

    public DualLayoutBaseBinding(Object dataBindingComponent, View view, LinearLayout linearLayout, LinearLayout linearLayout2) {
        super(dataBindingComponent, view, 0);
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
    }

    public static DualLayoutBaseBinding inflate(LayoutInflater inflater) {
        // Inflates the settings menu layout with no parent and without attaching it, so the caller
        // must add the returned root view to a hierarchy itself.
        return DataBindingUtil.inflate(inflater, R.layout.alrerel_setting_menu, null, false);
    }
}
