/*
 * Declares the views of the folder layout for a concrete binding class to fill: two layouts, two
 * included list bindings and an included header binding. The constructor takes the component last,
 * unlike the ViewDataBinding constructor it calls.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;

/**
 * Base for the folder screen: a back header over the folder list and the list of a folder's songs.
 */
public abstract class GoBackRecyclerV2BindingBase extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final LinearLayout emptyLayout;
    public final RecycleViewLayoutBinding topRecyclerLayout;
    public final RecycleViewLayoutBinding listRecyclerLayout;
    public final BaseGoBackHeaderBinding headerBinding;

    public GoBackRecyclerV2BindingBase(View root, LinearLayout contentLayout, LinearLayout emptyLayout,
            RecycleViewLayoutBinding topRecyclerLayout, RecycleViewLayoutBinding listRecyclerLayout,
            BaseGoBackHeaderBinding headerBinding, Object bindingComponent) {
        // Three is the number of observed-field slots reserved for the binding's expressions.
        super(bindingComponent, root, 3);
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.topRecyclerLayout = topRecyclerLayout;
        this.listRecyclerLayout = listRecyclerLayout;
        this.headerBinding = headerBinding;
    }

    public static GoBackRecyclerV2BindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class for folder_fragment through the app's mapper;
        // the result is returned as this base type.
        return DataBindingUtil.inflate(inflater, R.layout.folder_fragment, root, attachToRoot);
    }
}
