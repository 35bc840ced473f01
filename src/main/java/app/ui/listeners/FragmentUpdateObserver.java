/*
 * Sends each LiveData value to the screen held in target, casting both the screen and the value to
 * what the selector's branch expects. Some branches rebuild views directly, such as the language
 * list and the folder and playlist lists. Others just hand the value to a method of the screen.
 * Several branches ignore the value and read state from the screen or its view model instead.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem;
import com.pelnotra.mp3player.foldermusicplayer.enums.FolderAlbumPlayListEnum;
import com.pelnotra.mp3player.foldermusicplayer.enums.FragmentUpdateEnum;
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity;
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.language.SelectLanguageActivity;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.videos.VideoPlayerActivity;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.videos.VideosActivity;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_fragment.local_music.video.LocalVideoFragment;
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.folder.FolderFragment;
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.playlist.PlaylistFragment;
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.recent_played.RecentPlayedFragment;
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils;
import com.pelnotra.mp3player.foldermusicplayer.view_model.ShareViewModel;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.comedy.AlreRelComedyFragment;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.education.AlreRelEducationFragment;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.entertainment.AlreRelEntertainmentFragment;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.music.AlreRelMusicFragment;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.news.AlreRelNewsFragment;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.sports.AlreRelSportsFragment;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.styles.AlreRelStylesFragment;

import java.util.ArrayList;

import app.folder.FolderAdapter;
import app.language.LanguageAdapter;
import app.databinding.BaseGoBackHeaderBinding;
import app.databinding.BaseVideosBinding;
import app.databinding.GoBackRecyclerV2BindingBase;
import app.databinding.PlaylistFragmentBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Observer shared by many screens. The selector picks the branch, and target must be the
 * matching screen: 1 SelectLanguageActivity, 2 VideoPlayerActivity, 3
 * VideosActivity, 4 LocalVideoFragment, 5 FolderFragment, 6 PlaylistFragment, 7
 * RecentPlayedFragment, 8 to 13 the AlreRel fragments, and anything else AlreRelStylesFragment. A
 * mismatched target or value type throws ClassCastException inside onChanged.
 */
public final class FragmentUpdateObserver implements Observer {
    /**
     * Fixed at construction and the only input that picks a branch, so it must agree with the
     * class of target.
     */
    public final int selector;
    /**
     * Held as Object and cast on every call, so a wrong class surfaces only when the first value
     * arrives.
     */
    public final Object target;

    public FragmentUpdateObserver(int selector, Object objd) {
        this.selector = selector;
        this.target = objd;

    }

    @Override
    public final void onChanged(Object objd) {

        // Every case ends in its own return, so no branch falls through into the next.
        switch (this.selector) {
            case 1:
            {
                SelectLanguageActivity this$0 = (SelectLanguageActivity)  this.target;
                ArrayList langList = (ArrayList)objd;
                // A null target passes the cast and is rejected here; the same check opens most
                // branches.
                Intrinsics.checkNotNullParameter(this$0, "this$0");



                RecyclerView recyclerView = this$0.mRecyclerView;
                // mRecyclerView is read directly, so a value arriving before the activity has set
                // it throws UninitializedPropertyAccessException.
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                    throw null;
                }
                // A null list fails here, so LanguageAdapter always gets a non-null list; the
                // activity fills both the first and last arguments.
                Intrinsics.checkNotNullExpressionValue(langList, "langList");
                recyclerView.setAdapter(new LanguageAdapter(this$0, langList, this$0));

                return;
            }
            case 2:
            {
                // The emitted value is ignored; the title comes from the static
                // BaseActivity.currentSong.
                VideoPlayerActivity this$0 = (VideoPlayerActivity)  this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                TextView textView = (TextView) this$0.findViewById(R.id.exo_title);
                // If the current layout has no exo_title view, nothing changes.
                if (textView != null) {
                    MusicItem currentSong = BaseActivity.currentSong;
                    // String.valueOf turns a missing song or a null title into the text null,
                    // which is then shown as the title.
                    textView.setText(String.valueOf(currentSong != null ? currentSong.getTitle() : null));
                }
                return;
            }
            case 3:
            {
                ((VideosActivity) this.target).onSortOrderChanged((Boolean) objd);
                return;
            }
            case 4:
            {

                LocalVideoFragment this$0 = (LocalVideoFragment)  this.target;
                // Unboxing makes a null value throw NullPointerException here.
                boolean isComplete = ((Boolean) objd).booleanValue();
                Intrinsics.checkNotNullParameter(this$0,"this$0");
                // Only TRUE acts: the list refreshes with SORTING, then backupSaved is set back to
                // FALSE.
                if (isComplete) {
                    this$0.updateList(FragmentUpdateEnum.SORTING, null);
                    // ViewModelProvider on requireActivity returns the ShareViewModel shared with
                    // the activity; requireActivity throws IllegalStateException if the fragment
                    // is detached.
                    new ViewModelProvider(this$0.requireActivity()).get(ShareViewModel.class).getBackupSaved().setValue(Boolean.FALSE);
                }
                return;
            }
            case 5:
            {

                FolderFragment this$0 = (FolderFragment)  this.target;
                // The cast checks that the value is a list, but the adapter below takes folders
                // from the fragment's view model, not from this value.
                ArrayList folders = (ArrayList) objd;
                Intrinsics.checkNotNullParameter( this$0,"this$0");

                MainActivity mainActivity = this$0.mainActivity;
                // Without a MainActivity the whole refresh is skipped, since the adapter takes it
                // as its first argument.
                if (mainActivity != null) {
                    GoBackRecyclerV2BindingBase goBackRecyclerV2BindingBase = this$0.binding;
                    View V2 = null;
                    // Each binding read is null-checked on its own. 8 is View.GONE and 0 is
                    // View.VISIBLE, so the empty view hides and the content shows.
                    View emptyLayout = goBackRecyclerV2BindingBase != null ? (View) goBackRecyclerV2BindingBase.emptyLayout : null;
                    if (emptyLayout != null) {
                        emptyLayout.setVisibility(8);
                    }
                    GoBackRecyclerV2BindingBase goBackRecyclerV2BindingBase2 = this$0.binding;
                    View contentV2 = goBackRecyclerV2BindingBase2 != null ? (View) goBackRecyclerV2BindingBase2.contentLayout : null;
                    if (contentV2 != null) {
                        contentV2.setVisibility(0);
                    }
                    GoBackRecyclerV2BindingBase goBackRecyclerV2BindingBase3 = this$0.binding;
                    BaseGoBackHeaderBinding headerV22 = goBackRecyclerV2BindingBase3 != null ? goBackRecyclerV2BindingBase3.headerBinding : null;
                    if (headerV22 != null) {
                        V2 = headerV22.headerLayout;
                    }
                    // V2 stays null unless both the binding and its header exist, so the header is
                    // hidden only when present.
                    if (V2 != null) {
                        V2.setVisibility(8);
                    }
                    RecyclerView songsListFolderRecycler = this$0.topRecyclerView;
                    if (songsListFolderRecycler != null) {
                        // With no item animator, the swap of layout manager and adapter below
                        // happens without change animations.
                        songsListFolderRecycler.setItemAnimator((RecyclerView.ItemAnimator) null);
                    }

                    boolean isListAsGrid = false;
                    Context context = this$0.getContext();
                    if (context != null) {
                        // The grid choice reads is_list_as_grid, default false, from private
                        // preferences named by the app_name string; with no context the list
                        // layout is used.
                        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), 0);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026xt.MODE_PRIVATE\n        )");
                        isListAsGrid = sharedPreferences.getBoolean("is_list_as_grid", false);
                    }


                    AppUtils.INSTANCE.getClass();
                    // The pool is cleared through AppUtils before the layout manager and adapter
                    // are replaced below.
                    AppUtils.INSTANCE.clearRecyclerViewPool(this$0.topRecyclerView);



                    RecyclerView songsListFolderRecycler2 = this$0.topRecyclerView;
                    this$0.topRecyclerView = songsListFolderRecycler2;
                    if (songsListFolderRecycler2 != null) {
                        // true gives a vertical staggered grid with 2 columns; false gives a
                        // linear list.
                        if (isListAsGrid) {
                            songsListFolderRecycler2.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                        } else {
                            songsListFolderRecycler2.setLayoutManager(new LinearLayoutManager(context));
                        }
                    }
                    // The adapter gets the same grid flag as the layout manager, plus FOLDER_ENUM
                    // as its list kind.
                    FolderAdapter folderAdapter3 = new FolderAdapter(mainActivity, this$0.getViewModel().getFolders(), this$0, isListAsGrid, FolderAlbumPlayListEnum.FOLDER_ENUM);
                    RecyclerView recyclerView2 = this$0.topRecyclerView;
                    if (recyclerView2 != null) {
                        // The adapter is built even without a recycler but is attached only when
                        // one exists.
                        recyclerView2.setAdapter(folderAdapter3);
                    }

                    return;
                }
                return;
            }
            case 6:
            {
                PlaylistFragment this$0 = (PlaylistFragment)  this.target;

                // As in the folder branch, the emitted list is only cast; the adapter reads
                // playlists from getPlaylistViewModel.
                ArrayList playLists = (ArrayList) objd;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Same steps as the folder branch, applied to playlistRecycler and to the
                // binding's emptyLayout, listContainer and header.
                MainActivity mainActivity = this$0.mainActivity;
                if (mainActivity != null) {
                    PlaylistFragmentBinding playlistFragmentBinding = this$0.binding;
                    View V2 = null;
                    View emptyLayout = playlistFragmentBinding != null ? playlistFragmentBinding.emptyLayout : null;

                    if (emptyLayout != null) {
                        emptyLayout.setVisibility(8);
                    }
                    PlaylistFragmentBinding playlistFragmentBinding2 = this$0.binding;
                    View contentV2 = playlistFragmentBinding2 != null ? playlistFragmentBinding2.listContainer : null;


                    if (contentV2 != null) {
                        contentV2.setVisibility(0);
                    }
                    PlaylistFragmentBinding playlistFragmentBinding3 = this$0.binding;
                    BaseGoBackHeaderBinding headerV22 = playlistFragmentBinding3 != null ? playlistFragmentBinding3.header : null;

                    if (headerV22 != null) {
                        V2 = headerV22.headerLayout;
                    }
                    if (V2 != null) {
                        V2.setVisibility(8);
                    }
                    RecyclerView songsListFolderRecycler = this$0.playlistRecycler;
                    if (songsListFolderRecycler != null) {
                        songsListFolderRecycler.setItemAnimator((RecyclerView.ItemAnimator) null);
                    }
                    boolean isListAsGrid = false;
                    Context context = this$0.getContext();
                    // Reads the same preference file and key as the folder branch, so one setting
                    // drives the layout of both screens.
                    if (context != null) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), 0);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026xt.MODE_PRIVATE\n        )");
                        isListAsGrid = sharedPreferences.getBoolean("is_list_as_grid", false);
                    }
                    AppUtils.INSTANCE.getClass();
                    AppUtils.INSTANCE.clearRecyclerViewPool(this$0.playlistRecycler);
                    RecyclerView songsListFolderRecycler2 = this$0.playlistRecycler;
                    this$0.playlistRecycler = songsListFolderRecycler2;
                    if (songsListFolderRecycler2 != null) {
                        if (isListAsGrid) {
                            songsListFolderRecycler2.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                        } else {
                            songsListFolderRecycler2.setLayoutManager(new LinearLayoutManager(context));
                        }
                    }
                    // PLAYLIST_ENUM here is the only adapter difference from the folder branch
                    // besides the data source.
                    FolderAdapter folderAdapter3 = new FolderAdapter(mainActivity, this$0.getPlaylistViewModel().getPlaylists(), this$0, isListAsGrid, FolderAlbumPlayListEnum.PLAYLIST_ENUM);
                    RecyclerView recyclerView2 = this$0.playlistRecycler;
                    if (recyclerView2 != null) {
                        recyclerView2.setAdapter(folderAdapter3);
                    }
                    return;
                }
                return;
            }
            case 7:
            {
                    RecentPlayedFragment this$0 = ( RecentPlayedFragment)  this.target;
                    // The recent list is cast but not read; the fragment refreshes through
                    // refreshList(true).
                    ArrayList recentEntities = (ArrayList) objd;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.refreshList(true);
                    return;
            }
            case 8:
            {
                AlreRelComedyFragment this$0 = (AlreRelComedyFragment)  this.target;
                NetworkResponse alreRelDataRes = ( NetworkResponse)objd;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The response must be non-null. Comedy, education and news pass true as the
                // second handleResponse argument; sports and the default branch pass false.
                Intrinsics.checkNotNullExpressionValue(alreRelDataRes, "alreRelDataRes");
                this$0.handleResponse(alreRelDataRes, true);
                return;
            }
            case 9:
            {
                AlreRelEducationFragment this$0 = (AlreRelEducationFragment)  this.target;
                NetworkResponse alreRelDataRes = ( NetworkResponse)objd;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(alreRelDataRes, "alreRelDataRes");
                this$0.handleResponse(alreRelDataRes, true);
                return;
            }
            case 10:
            {
                AlreRelEntertainmentFragment this$0 = (AlreRelEntertainmentFragment)  this.target;
                ArrayList arrayList = (ArrayList)objd;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null list throws NullPointerException here. An empty list calls
                // loadVideos(null, true). Otherwise the view model's nextPageToken is taken from
                // the last item: with 3 items, the one at index 2, which must be an Items.
                if (arrayList.size() == 0) {
                    this$0.loadVideos(null, true);
                } else {
                    this$0.getViewModel().nextPageToken = ((Items) arrayList.get(arrayList.size() - 1)).getNextPageToken();
                    if (arrayList.size() > 0) {
                        // Items are appended, then the progress bar is hidden. A binding not yet
                        // set throws UninitializedPropertyAccessException, and a missing progress
                        // bar view simply ends the branch.
                        this$0.adapter.addItems(arrayList, true);
                        BaseVideosBinding baseVideosBinding = this$0.binding;
                        if (baseVideosBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View progressBarLayout = baseVideosBinding.progressBarLayout.progressBar;
                        if (progressBarLayout == null) {
                            return;
                        }
                        progressBarLayout.setVisibility(8);
                    }
                }
                return;
            }
            case 11:
            {
                AlreRelMusicFragment this$0 = ( AlreRelMusicFragment)  this.target;
                NetworkResponse alreRelDataRes = (NetworkResponse) objd;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(alreRelDataRes, "alreRelDataRes");
                // The music screen calls handleVideosResponse instead of handleResponse, still
                // passing true.
                this$0.handleVideosResponse(alreRelDataRes, true);
                return;
            }
            case 12:
            {
                AlreRelNewsFragment this$0 = (AlreRelNewsFragment)  this.target;
                NetworkResponse alreRelDataRes = (NetworkResponse) objd;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(alreRelDataRes, "alreRelDataRes");
                this$0.handleResponse(alreRelDataRes, true);
                return;
            }
            case 13:
            {
                AlreRelSportsFragment this$0 = ( AlreRelSportsFragment)  this.target;
                NetworkResponse alreRelDataRes = (NetworkResponse) objd;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(alreRelDataRes, "alreRelDataRes");
                // Like the default branch, this passes false rather than true.
                this$0.handleResponse(alreRelDataRes, false);
                return;
            }

            default:
            {
                // Selector 0 and negative values also land here and need an AlreRelStylesFragment
                // target.
                AlreRelStylesFragment this$0 = ( AlreRelStylesFragment)  this.target;
                NetworkResponse alreRelDataRes = (NetworkResponse) objd;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(alreRelDataRes, "alreRelDataRes");
                this$0.handleResponse(alreRelDataRes, false);
                return;
            }
        }
    }
}
