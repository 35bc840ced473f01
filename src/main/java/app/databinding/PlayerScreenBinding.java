/*
 * Binding for a player screen holding a YouTubePlayerView, its containers, three TextViews, a
 * switch, a RecyclerView and an included background_image_layout, whose binding is kept as
 * headerLayout. executeBindings, hasPendingBindings and invalidateAll each also act on
 * headerLayout, so the screen and its header are rebound together. No variables are bound at this
 * level.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class PlayerScreenBinding extends PlayerBinding2 {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        // Sized to the ten slots this layout uses, 0 to 9.
        IncludedLayouts includedLayouts = new IncludedLayouts(10);
        includes = includedLayouts;
        // Declares that the view in slot 0 contains the background_image_layout include, whose
        // binding goes in slot 1; mapBindings therefore puts a binding object, not a view, in that
        // slot.
        includedLayouts.setIncludes(0, new String[]{"background_image_layout"}, new int[]{1}, new int[]{R.layout.background_image_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Slots 2 to 9 are views found by id; the cast order in the super call below must match
        // these numbers.
        sparseIntArray.put(R.id.playerContainer, 2);
        sparseIntArray.put(R.id.youtube_player_view, 3);
        sparseIntArray.put(R.id.full_screen_view_container, 4);
        sparseIntArray.put(R.id.aytube_title_txt, 5);
        sparseIntArray.put(R.id.aytube_views_txt, 6);
        sparseIntArray.put(R.id.aytube_play_next_txt, 7);
        sparseIntArray.put(R.id.aytube_enable_next_play_sw, 8);
        sparseIntArray.put(R.id.aytube_recomonded_lst, 9);
    }

    public PlayerScreenBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, includes, viewsWithIds));
    }

    private PlayerScreenBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 1 is cast to BaseImageBinding because it holds the include's binding; the other
        // slots are cast to the widget types placed there by id.
        super(bindingComponent, view, (SwitchCompat) objArr[8], (TextView) objArr[7], (BaseImageBinding) objArr[1], (RecyclerView) objArr[9], (TextView) objArr[5], (TextView) objArr[6], (FrameLayout) objArr[4], (ConstraintLayout) objArr[2], (YouTubePlayerView) objArr[3]);
        ViewDataBinding viewDataBinding = this.headerLayout;
        if (viewDataBinding != null) {
            // the included layout's binding points back to this one
            setContainedBinding(viewDataBinding);
        }
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs any pending header bindings in the same pass, right after this binding's flags are
        // cleared.
        executeBindingsOn(this.headerLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending if either this binding or the included header still has
        // work.
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Invalidating the header too means a full refresh reaches its views on the next rebind.
        this.headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
