/*
 * Each instance picks one branch by kind, casts owner to that branch's activity or fragment, and
 * casts the emitted value to the type that branch expects. Kind 0 records the current song and
 * tells the row and playback controllers. Kinds 1 to 4 rebuild or refresh local music lists. Kind
 * 5 passes a network response on. Kind 6 and default append a page of video items and save the
 * next page token, or start a new fetch when the page is empty. A mismatched kind and owner fails
 * with ClassCastException on the first emission.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.enums.FolderAlbumPlayListEnum;
import com.pelnotra.mp3player.foldermusicplayer.enums.PlayingRowPositionEnum;
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity;
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity;
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.album.AlbumFragment;
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.folder.FolderFragment;
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.playlist.PlaylistFragment;
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.songs.SongsFragment;
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.entertainment.AlreRelEntertainmentFragment;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.sports.AlreRelSportsFragment;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.styles.AlreRelStylesFragment;

import java.util.ArrayList;

import app.callbacks.MediaPlaybackController;
import app.callbacks.PlayingRowController;
import app.databinding.BaseGoBackHeaderBinding;
import app.databinding.GoBackRecyclerBindingBase;
import app.databinding.RefreshListAltBinding;
import app.databinding.RefreshListBinding2;
import app.folder.FolderAdapter;
import playback.MusicPlaybackInfo;

// Shared observer whose behaviour is chosen by kind.
public final class ListDataDispatcher implements Observer {
    /**
     * Values 0 to 6 have their own case; any other value reaches default and needs an
     * AlreRelStylesFragment owner.
     */
    public final int kind;
    /**
     * The activity or fragment the chosen branch updates; the observer holds it for as long as the
     * observer itself is registered.
     */
    public final Object owner;

    public ListDataDispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                BaseActivity activity = (BaseActivity) this.owner;
                MusicPlaybackInfo playbackInfo = (MusicPlaybackInfo) value;
                // The song playing now is kept where the lists look for their playing row.
                BaseActivity.currentSong = playbackInfo != null ? playbackInfo.getMusicItem() : null;
                // Either controller may be unset, so each call is null-guarded; the row update
                // runs before onSongChanged.
                PlayingRowController playingRowController = activity.selfRef;
                if (playingRowController != null) {
                    playingRowController.onPlayingRowChanged(PlayingRowPositionEnum.OTHER);
                }
                MediaPlaybackController mediaPlaybackController = activity.hostActivity;
                if (mediaPlaybackController != null) mediaPlaybackController.onSongChanged();
                return;

            }
            case 1: {
                AlbumFragment fragment = (AlbumFragment) this.owner;
                ArrayList albumList = (ArrayList) value;
                MainActivity mainActivity = fragment.mainActivity;
                // Without a MainActivity, no views are touched. The adapter is built from
                // getViewModel().getAlbums(), not from the emitted list.
                if (mainActivity != null) {
                    GoBackRecyclerBindingBase goBackRecyclerBindingBase = fragment.binding;
                    // Resets to the first list: the second list and the back header are hidden and
                    // the first list is shown, each step skipped if the binding is absent.
                    View goSecondRecycleContainer = goBackRecyclerBindingBase != null ? goBackRecyclerBindingBase.recycleviewTwo : null;
                    if (goSecondRecycleContainer != null)
                        goSecondRecycleContainer.setVisibility(View.GONE);
                    View goFirstRecycleContainer = goBackRecyclerBindingBase != null ? goBackRecyclerBindingBase.recycleview : null;
                    if (goFirstRecycleContainer != null)
                        goFirstRecycleContainer.setVisibility(View.VISIBLE);
                    BaseGoBackHeaderBinding layout = goBackRecyclerBindingBase != null ? goBackRecyclerBindingBase.includeBackHeader : null;
                    View headerLayout = layout != null ? layout.headerLayout : null;
                    if (headerLayout != null) headerLayout.setVisibility(View.GONE);
                    RecyclerView headerRecycler = fragment.headerRecycler;
                    if (headerRecycler != null) {
                        headerRecycler.setItemAnimator(null);
                    }
                    Context contextNoEx = fragment.getContext();
                    boolean isItemListInList = false;
                    if (contextNoEx != null) {
                        // The setting lives in private preferences named by the app_name string;
                        // with no context, or when the key is unset, the list layout is used.
                        SharedPreferences sharedPref = contextNoEx.getSharedPreferences(contextNoEx.getString(R.string.app_name), Context.MODE_PRIVATE);
                        isItemListInList = sharedPref.getBoolean("is_list_as_grid", false);
                    }
                    // Clears the view pool through the AppUtils helper before the layout manager
                    // and adapter are replaced.
                    AppUtils.INSTANCE.clearRecyclerViewPool(headerRecycler);
                    fragment.headerRecycler = headerRecycler;
                    if (headerRecycler != null) {
                        // Grid mode is a two-column vertical staggered grid; otherwise a
                        // single-column linear list.
                        headerRecycler.setLayoutManager(isItemListInList ? new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) : new LinearLayoutManager(contextNoEx));
                    }
                    // The same grid flag goes to the adapter so its rows match the layout manager
                    // chosen above; ALBUM_ENUM marks the album source.
                    FolderAdapter adapter = new FolderAdapter(mainActivity, fragment.getViewModel().getAlbums(), fragment, isItemListInList, FolderAlbumPlayListEnum.ALBUM_ENUM);
                    if (headerRecycler != null) {
                        headerRecycler.setAdapter(adapter);
                    }
                }
                return;
            }
            case 2: {
                FolderFragment fragment = (FolderFragment) this.owner;
                ArrayList list2 = (ArrayList) value;
                // The emitted list is not passed on; the fragment refreshes itself through
                // applyListMode(true).
                fragment.applyListMode(true);
                return;
            }
            case 3: {
                PlaylistFragment fragment = (PlaylistFragment) this.owner;
                ArrayList list3 = (ArrayList) value;
                fragment.updateViewState(true);
                return;
            }
            case 4: {
                SongsFragment fragment = (SongsFragment) this.owner;
                ArrayList list4 = (ArrayList) value;
                fragment.refreshList(true);
                return;
            }
            case 5: {
                AlreRelEntertainmentFragment fragment = (AlreRelEntertainmentFragment) this.owner;
                NetworkResponse alreRelDataRes = (NetworkResponse) value;
                // Passes true, where LiveDataDispatcher kind 11 passes false for the same fragment
                // type.
                fragment.handleResponse(alreRelDataRes, true);
                return;
            }
            case 6: {
                AlreRelSportsFragment fragment = (AlreRelSportsFragment) this.owner;
                ArrayList<Items> videoList = (ArrayList) value;
                // An empty page keeps the old token and starts a fresh most-popular load with a
                // null token instead of appending.
                if (videoList.size() == 0) {
                    fragment.loadMostPopular(null, true);
                    return;
                }
                // The token is read from the last item, so a 20-item page takes it from index 19.
                fragment.getViewModel().nextPageToken = videoList.get(videoList.size() - 1).getNextPageToken();
                if (videoList.size() > 0) {
                    fragment.adapter.addItems(videoList, true);
                    RefreshListBinding2 refreshListBinding = fragment.mBinding;
                    // mBinding and progressBarLayout are dereferenced without a check; only the
                    // progress bar view itself is null-guarded.
                    View baseProgressActionBar = refreshListBinding.progressBarLayout.progressBar;
                    if (baseProgressActionBar != null) {
                        baseProgressActionBar.setVisibility(View.GONE);
                    }
                }
                return;
            }
            default: {
                // Mirrors kind 6 for the styles fragment, with fetchVideos as the reload when a
                // page comes back empty.
                AlreRelStylesFragment fragment = (AlreRelStylesFragment) this.owner;
                ArrayList<Items> videoItmes = (ArrayList) value;
                if (videoItmes.size() == 0) {
                    fragment.fetchVideos(null, true);
                    return;
                }
                fragment.getViewModel().nextPageToken = videoItmes.get(videoItmes.size() - 1).getNextPageToken();
                if (videoItmes.size() > 0) {
                    fragment.adapter.addItems(videoItmes, true);
                    RefreshListAltBinding refreshListAltBinding = fragment.mBinding;
                    View baseProgressActionBar = refreshListAltBinding.progressBarLayout.progressBar;
                    if (baseProgressActionBar != null) {
                        baseProgressActionBar.setVisibility(View.GONE);
                    }
                }
                return;
            }
        }
    }
}
