package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts that expose a single ImageView.
 */
public abstract class ImageBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    /**
     * Zero observed fields are passed to the parent constructor.
     */
    public static final int defaultIndex = 0;

    public ImageBaseBinding(Object bindingComponent, @NonNull View root, ImageView imageView) {
        super(defaultIndex, root, bindingComponent);
        this.imageView = imageView;

    }
}
