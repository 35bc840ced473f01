/*
 * Holds the typed views of the navigation header layout. inflate has DataBindingUtil build the
 * concrete binding for nav_header_main and return it as this abstract type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.pelnotra.mp3player.foldermusicplayer.R;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AppInfoBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView appNameText;

    @NonNull
    public final TextView appVersionText;

    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * Passed to ViewDataBinding as the count of observed fields, so this binding watches none.
     */
    public static final int defaultIndex = 0;

    public AppInfoBaseBinding(Object bindingComponent, @NonNull View root, TextView appNameText, TextView appVersionText, RelativeLayout headerLayout) {
        super(bindingComponent, root, defaultIndex);
        this.appNameText = appNameText;

        this.appVersionText = appVersionText;

        this.headerLayout = headerLayout;

    }

    public static AppInfoBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.nav_header_main, root, attachToRoot);
    }
}
