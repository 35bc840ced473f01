/*
 * Binds the playlists layout: a header include, two includes of the same list layout (the
 * playlists, and the songs of the open playlist) and an empty-state text. mapBindings fills six
 * slots from the include table and the id table. The private constructor casts the slots into
 * fields and attaches the three included bindings. Each rebind step runs on this binding's flag
 * and then on the includes, in the order header, playlist list, song list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnotra.mp3player.foldermusicplayer.R;

/**
 * Binding for the playlists page: a back header over the list of playlists and the songs of the one open.
 */
public final class PlaylistFragmentBinding extends ViewDataBinding {

    /**
     * Six slots: 0 is the root, 1 the list container, 2 to 4 the includes, and 5 the empty text.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The header include lies directly in the root.
        sIncludes.setIncludes(0, new String[]{"go_back_layout"}, new int[]{2}, new int[]{R.layout.go_back_layout});
        // Both list includes lie inside slot 1, the list container; the same layout used twice
        // still gives two separate bindings, told apart by slots 3 and 4.
        sIncludes.setIncludes(1, new String[]{"common_recycle_view", "common_recycle_view"}, new int[]{3, 4},
                new int[]{R.layout.common_recycle_view, R.layout.common_recycle_view});
        sViewsWithIds.put(R.id.emptyLayout, 5);
    }

    public final LinearLayout listContainer;
    public final BaseGoBackHeaderBinding header;
    public final RecycleViewLayoutBinding playlistListBinding;
    public final RecycleViewLayoutBinding songListBinding;
    public final TextView emptyLayout;

    private long mDirtyFlags = -1L;

    public PlaylistFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PlaylistFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        listContainer = (LinearLayout) bindings[1];
        header = (BaseGoBackHeaderBinding) bindings[2];
        playlistListBinding = (RecycleViewLayoutBinding) bindings[3];
        songListBinding = (RecycleViewLayoutBinding) bindings[4];
        emptyLayout = (TextView) bindings[5];
        setContainedBinding(header);
        setContainedBinding(playlistListBinding);
        setContainedBinding(songListBinding);
        ((View) bindings[0]).setTag(null);
        // The container has no entry in the id table, so it is found by its binding tag; the tag
        // is cleared once mapping is done.
        listContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static PlaylistFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.playlist_fragment, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        header.invalidateAll();
        playlistListBinding.invalidateAll();
        // Every include is invalidated as well, so one invalidateAll rebinds the whole page.
        songListBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits: the first included binding with pending work answers true.
        return header.hasPendingBindings() || playlistListBinding.hasPendingBindings()
                || songListBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(header);
        executeBindingsOn(playlistListBinding);
        executeBindingsOn(songListBinding);
    }
}
