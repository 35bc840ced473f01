/*
 * Holds the single ImageView of the loading-animation layout. inflate builds that layout without a
 * parent, using the app's default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;

public abstract class ImageBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    public static final int defaultIndex = 0;

    public ImageBaseBinding(Object bindingComponent, @NonNull View root, ImageView imageView) {
        super(bindingComponent, root, defaultIndex);
        this.imageView = imageView;

    }

    @NonNull
    public static ImageBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null and false creates the view detached, so the caller must add it to a parent.
        return ViewDataBinding.<ImageBaseBinding>inflateInternal(inflater, R.layout.custom_loading_anim_view, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
