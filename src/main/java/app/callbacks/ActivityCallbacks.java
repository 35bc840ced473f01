/*
 * Connects LiveData observers and two progress listeners to the screen or fragment held in target,
 * and kind picks the branch in onChanged. Each onChanged branch casts target and the observed
 * value to the types it expects, so a kind paired with the wrong target or value fails with
 * ClassCastException. Kinds outside 0 to 13 all fall to the last branch. onProgressChanged and
 * onSeekBarChanged ignore kind and always treat target as EqualizerActivity and Mp3CutterActivity.
 * List branches read the "is_list_as_grid" preference, clear the RecyclerView's pool and set its
 * layout manager, then attach a newly built adapter; network branches pass the response to the
 * fragment's own handler.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem;
import com.pelnotra.mp3player.foldermusicplayer.enums.FolderAlbumPlayListEnum;
import com.pelnotra.mp3player.foldermusicplayer.enums.MusicPlayEnum;
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.background.BackgroundActivity;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.equalizer.AnalogController;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.equalizer.EqualizerActivity;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.Mp3CutterActivity;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.Mp3CutterSongsActivity;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.sound_file.SoundFile;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.videos.VideosActivity;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_fragment.local_music.video.LocalVideoFragment;
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.album.AlbumFragment;
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.songs.TypeAdapterEnum;
import com.pelnotra.mp3player.foldermusicplayer.ui.player.PlayerActivity;
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.comedy.AlreRelComedyFragment;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.education.AlreRelEducationFragment;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.music.AlreRelMusicFragment;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.news.AlreRelNewsFragment;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.recent_play.AlreRelRecentPlayFragment;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.sports.AlreRelSportsFragment;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.styles.AlreRelStylesFragment;

import app.folder.FolderAdapter;
import app.songs.SongsAdapter;
import app.databinding.AbstractNowPlayingBinding;
import app.databinding.BaseGoBackHeaderBinding;
import app.databinding.BaseImageBinding;
import app.databinding.EqualizerLayoutBindingBase;
import app.databinding.IncludeRecycleBinding;
import app.databinding.MainLayoutBinding;
import app.databinding.RecentVideosBaseBinding;
import songs.adapter.SongListAdapter;
import ui.handlers.SoundPlayer;

import cutter.UiRunnable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import playback.MusicPlaybackInfo;

/**
 * Shared callback object; {@code kind} selects which screen or component handler runs.
 */
public final class ActivityCallbacks implements
        AnalogController.OnProgressChangedListener,
        SoundFile.ProgressListener,
        SoundPlayer.PlaybackCallback,
        Observer
{
    /**
     * Branch selector, read only by onChanged. Values 0 to 13 each have their own case, and any
     * other value runs the final default branch.
     */
    public final int kind;
    /**
     * Screen or fragment the callback acts on. Its runtime type must match what the running method
     * or branch casts it to, and both are fixed at construction.
     */
    public final Object target;

    /**
     * Neither argument is checked here, so a mismatched pair shows up only when a callback runs
     * and a cast fails.
     */
    public ActivityCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Turns an equalizer slider position into a stream volume. convertVolumeProgress maps the
     * progress to a volume level, which is written to the audio manager with flag value 0, so no
     * volume panel or sound is requested.
     */
    @Override
    public void onProgressChanged(int progress) {
        EqualizerActivity activity = (EqualizerActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            int currentVolume = activity.convertVolumeProgress(progress);
            AudioManager audioManager2 = activity.audioManager;
            // When audioManager is still null, the volume change is dropped without notice,
            // although the progress conversion has already run.
            if (audioManager2 != null) {
                audioManager2.setStreamVolume(3, currentVolume, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * LiveData observer entry point. Each case casts target and result for one screen and returns
     * at once, so no branch falls through into the next.
     */
    @Override
    public void onChanged(Object result) {
        switch (kind) {
            case 0: {
                BaseActivity activity = (BaseActivity) target;
                MusicPlayEnum playingItem = (MusicPlayEnum) result;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Pushes the service's play state into the shared view model, so every observer of
                // playMode gets the change; a cleared (null) state is passed on too.
                activity.getShareViewModel().getPlayMode().setValue(playingItem);
                return;
            }

            case 1: {
                // Kind 1 rebuilds the background picker list each time the full song list is
                // emitted.
                BackgroundActivity activity = (BackgroundActivity) target;
                List allMusicItem = (List) result;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(allMusicItem, "allMusicItem");
                // The observed list must really be an ArrayList, because the adapter's updateSongs
                // takes one; any other List type throws here.
                ArrayList<MusicItem> allMusicList = (ArrayList<MusicItem>) allMusicItem;
                // The preferences file is named by the app_name string. A missing key yields
                // false, so the default layout is a single-column LinearLayoutManager.
                SharedPreferences sharedPreferences = activity.getSharedPreferences(
                        activity.getString(R.string.app_name), Context.MODE_PRIVATE
                );
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026xt.MODE_PRIVATE\n        )");
                boolean isGridAsList = sharedPreferences.getBoolean("is_list_as_grid", false);
                // A new adapter replaces any earlier one on every emission, so state held by the
                // old adapter is not carried over.
                activity.themeAdapter = new SongListAdapter();
                RecyclerView recyclerView4 = activity.picturesList;
                if (recyclerView4 != null) {
                    // With no item animator, the notifyItemChanged call below redraws the row
                    // without an change animation.
                    recyclerView4.setItemAnimator(null);
                }
                RecyclerView recyclerView5 = activity.picturesList;
                // Clears the recycled view pool before the layout manager is swapped; the same
                // reference is then written back to the field.
                AppUtils.INSTANCE.clearRecyclerViewPool(recyclerView5);
                activity.picturesList = recyclerView5;
                if (recyclerView5 != null) {
                    // True gives two vertical staggered columns and false gives one linear column.
                    recyclerView5.setLayoutManager(isGridAsList ? new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) : new LinearLayoutManager(activity));
                }
                RecyclerView recyclerView6 = activity.picturesList;
                if (recyclerView6 != null) {
                    recyclerView6.setAdapter(activity.themeAdapter);
                }
                SongListAdapter songListAdapter = activity.themeAdapter;
                if (songListAdapter != null) {
                    // The adapter is filled only after setAdapter, so the adapter attached to the
                    // view is the one that receives the list, the grid flag and the
                    // BACKGROUND_ADAPTER type.
                    songListAdapter.updateSongs(activity, allMusicList, activity, isGridAsList, TypeAdapterEnum.BACKGROUND_ADAPTER);
                }
                SongListAdapter songListAdapter2 = activity.themeAdapter;
                if (songListAdapter2 != null) {
                    // Redraws just the one playing row: for example, position 3 leads to
                    // notifyItemChanged(3) and no other row is rebound.
                    Integer position = songListAdapter2.getPlayingPosition();
                    // Nothing may be playing while a background is chosen.
                    if (position != null) {
                        songListAdapter2.notifyItemChanged(position);
                    }
                }
                return;
            }

            case 2: {
                // Kind 2 refreshes the equalizer's background artwork from the current playback. A
                // null info, or an info without a music item, leaves the current image in place.
                EqualizerActivity activity = (EqualizerActivity) target;
                MusicPlaybackInfo playbackInfo = (MusicPlaybackInfo) result;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MusicItem musicItem;
                if (playbackInfo != null && (musicItem = playbackInfo.getMusicItem()) != null) {
                    EqualizerLayoutBindingBase equalizerLayoutBindingBase11 = activity.mBinding;
                    // Reading mBinding before it is assigned throws an uninitialized-property
                    // error instead of continuing with null.
                    if (equalizerLayoutBindingBase11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    BaseImageBinding baseImageBinding = equalizerLayoutBindingBase11.backgroundImage;
                    // A null ImageView is passed when the background binding is absent. The third
                    // argument is false here, while the player screen in kind 7 passes true.
                    activity.loadBackgroundImage(baseImageBinding != null ? baseImageBinding.imageView : null, null, false, musicItem);
                }
                return;
            }

            case 3: {
                // Kind 3 repeats the steps of kind 1 for the MP3 cutter song picker, using
                // songAdapter, recyclerView and the MP3_RINGTONE_CUTTER_ADAPTER type.
                Mp3CutterSongsActivity activity = (Mp3CutterSongsActivity) target;
                List allMusicItem4 = (List) result;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(allMusicItem4, "allMusicItem");
                // Same ArrayList requirement as kind 1; any other List type throws.
                ArrayList<MusicItem> allMusicList2 = (ArrayList<MusicItem>) allMusicItem4;
                SharedPreferences sharedPreferences5 = activity.getSharedPreferences(activity.getString(R.string.app_name), Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences5, "context.getSharedPrefere\u2026xt.MODE_PRIVATE\n        )");
                boolean isGridAsList2 = sharedPreferences5.getBoolean("is_list_as_grid", false);
                activity.songAdapter = new SongListAdapter();
                RecyclerView recyclerView32 = activity.recyclerView;
                if (recyclerView32 != null) {
                    recyclerView32.setItemAnimator(null);
                }
                RecyclerView recyclerView42 = activity.recyclerView;
                AppUtils.INSTANCE.clearRecyclerViewPool(recyclerView42);
                activity.recyclerView = recyclerView42;
                if (recyclerView42 != null) {
                    recyclerView42.setLayoutManager(isGridAsList2 ? new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) : new LinearLayoutManager(activity));
                }
                RecyclerView recyclerView5 = activity.recyclerView;
                if (recyclerView5 != null) {
                    recyclerView5.setAdapter(activity.songAdapter);
                }
                SongListAdapter songListAdapter2 = activity.songAdapter;
                if (songListAdapter2 != null) {
                    songListAdapter2.updateSongs(activity, allMusicList2, activity, isGridAsList2, TypeAdapterEnum.MP3_RINGTONE_CUTTER_ADAPTER);
                }
                SongListAdapter songListAdapter3 = activity.songAdapter;
                if (songListAdapter3 != null) {
                    Integer position = songListAdapter3.getPlayingPosition();
                    // Nothing may be playing while a song is picked for the cutter.
                    if (position != null) {
                        songListAdapter3.notifyItemChanged(position);
                    }
                }
                return;
            }

            case 4: {
                // Kind 4 switches the videos screen to its folder view.
                VideosActivity activity = (VideosActivity) target;
                ArrayList allData = (ArrayList) result;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                RecyclerView recyclerView2 = activity.listRecyclerView;
                if (recyclerView2 != null) {
                    recyclerView2.setItemAnimator(null);
                }
                SharedPreferences sharedPreferences3 = activity.getSharedPreferences(activity.getString(R.string.app_name), Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences3, "context.getSharedPrefere\u2026xt.MODE_PRIVATE\n        )");
                // Same preference key as kinds 1 and 3, so all three lists follow one grid-or-list
                // setting.
                boolean isGridLayoutManager = sharedPreferences3.getBoolean("is_list_as_grid", false);
                RecyclerView recyclerView22 = activity.listRecyclerView;
                AppUtils.INSTANCE.clearRecyclerViewPool(recyclerView22);
                activity.listRecyclerView = recyclerView22;
                // layoutManager stays null only when the view itself is absent, and in that case
                // nothing is set.
                RecyclerView.LayoutManager layoutManager = null;
                if (recyclerView22 != null) {
                    if (isGridLayoutManager) {
                        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    } else {
                        layoutManager = new LinearLayoutManager(activity);
                    }
                    recyclerView22.setLayoutManager(layoutManager);
                }
                // The folders come from the activity's folder view model, and the grid flag passed
                // is the same one that chose the layout manager above.
                FolderAdapter leftAdapter = new FolderAdapter(activity, activity.getFolderViewModel().folders, activity, isGridLayoutManager, FolderAlbumPlayListEnum.FOLDER_ENUM);
                RecyclerView recyclerView3 = activity.listRecyclerView;
                if (recyclerView3 != null) {
                    recyclerView3.setAdapter(leftAdapter);
                }
                MainLayoutBinding mainLayoutBinding = activity.binding;
                // The local named left holds rightLayout, which is hidden; the one named right
                // holds leftLayout, which is shown.
                View left = mainLayoutBinding != null ? mainLayoutBinding.rightLayout : null;
                if (left != null) {
                    // Shows the folder list: the songs side and the go-back header are hidden, so an
                    // empty folder list still shows the folder side.
                    left.setVisibility(View.GONE);
                }
                MainLayoutBinding mainLayoutBinding2 = activity.binding;
                View right = mainLayoutBinding2 != null ? mainLayoutBinding2.leftLayout : null;
                if (right != null) {
                    right.setVisibility(View.VISIBLE);
                }
                MainLayoutBinding mainLayoutBinding3 = activity.binding;
                // Any link in the chain binding, goBackLayout, headerLayout may be null, and a
                // missing link skips hiding the header.
                LinearLayout noDataFound = null;
                if (mainLayoutBinding3 != null) {
                    BaseGoBackHeaderBinding noDataHeader = mainLayoutBinding3.goBackLayout;
                    if (noDataHeader != null) {
                        noDataFound = noDataHeader.headerLayout;
                    }
                }
                if (noDataFound != null) {
                    noDataFound.setVisibility(View.GONE);
                }
                return;
            }

            case 5: {
                // Kind 5 reacts to each emission of the video folder list by calling
                // onSetUpClickFolder; the list itself is not passed on.
                LocalVideoFragment fragment = (LocalVideoFragment) target;
                ArrayList allVideoFolder = (ArrayList) result;
                fragment.onSetUpClickFolder();
                return;
            }

            case 6: {
                // Kind 6 calls refreshView(true) for each album list emission, again without
                // passing the list.
                AlbumFragment activity = (AlbumFragment) target;
                ArrayList allAlbumsList = (ArrayList) result;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.refreshView(true);
                return;
            }

            case 7: {
                // Kind 7 updates the player screen for new playback info: background, now-playing
                // binding, list highlight and scroll position.
                PlayerActivity activity = (PlayerActivity) target;
                MusicPlaybackInfo popupData = (MusicPlaybackInfo) result;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Stored first, because the steps below read songPopupData back from the activity
                // and not from the parameter.
                activity.songPopupData = popupData;
                Object backgroundImage = null;
                AbstractNowPlayingBinding abstractNowPlayingBinding = activity.binding;
                // Walks binding, backgroundBinding and imageView. backgroundImage ends as the
                // ImageView, or as null if any link is missing; for example, a null binding leaves
                // it null.
                if (!(abstractNowPlayingBinding == null || (backgroundImage = abstractNowPlayingBinding.backgroundBinding) == null || (backgroundImage = ((BaseImageBinding) backgroundImage).imageView) == null)) {
                    backgroundImage = (ImageView) backgroundImage;
                }
                // Runs even for null playback info, and then passes a null music item.
                activity.loadBackgroundImage(
                        (ImageView) backgroundImage,
                        null,
                        true,
                        popupData != null ? popupData.getMusicItem() : null);
                MusicPlaybackInfo popup = activity.songPopupData;
                RecyclerView recyclerView = activity.recyclerView;
                Object recyclerViewAdapter = activity.adapter;
                Object mBinding = activity.binding;
                // With null playback info nothing after the background load runs, so the list
                // keeps its earlier highlight and scroll.
                if (popup != null) {
                    MusicItem musicItem = popup.getMusicItem();
                    if (musicItem != null) {
                        // Only a now-playing binding receives the music item; other binding types
                        // get no update here.
                        if (!(mBinding instanceof AbstractNowPlayingBinding)) {
                            boolean isRecycleBinding = mBinding instanceof IncludeRecycleBinding;
                        } else {
                            ((AbstractNowPlayingBinding) mBinding).setMusicItem(musicItem);
                        }
                    }

                    if (recyclerView != null) {
                        recyclerView.setItemAnimator(null);
                    }
                    // SongListAdapter tracks its own playing row. SongsAdapter must look the row
                    // up by the song's URI, and a null index skips the redraw.
                    if (recyclerViewAdapter instanceof SongListAdapter) {
                        Integer playingPosition = ((SongListAdapter) recyclerViewAdapter).getPlayingPosition();
                        if (playingPosition != null) ((SongListAdapter) recyclerViewAdapter).notifyItemChanged(playingPosition);
                    } else if (recyclerViewAdapter instanceof SongsAdapter) {
                        Integer index = ((SongsAdapter) recyclerViewAdapter).findSongPosition(popup.getMusicItem() != null ? popup.getMusicItem().getSongUri() : null);
                        if (index != null) ((SongsAdapter) recyclerViewAdapter).notifyItemChanged(index);
                    }
                    // A null position skips all scrolling.
                    Number num = popup.getPosition();
                    if (num != null) {
                        int currentIndex = num.intValue();
                        // Set once the status has been handled, so the fallback scroll below is skipped
                        Object handled = null;
                        // Trace with position 7: a status with ordinal 0 scrolls to 7 and returns.
                        // Ordinal 1 or 2 returns without scrolling. A null status falls through to
                        // the scroll below, which also goes to 7.
                        MusicPlayEnum musicPlayingStatus = popup.getStatus();
                        if (musicPlayingStatus != null) {
                            int ordinal = musicPlayingStatus.ordinal();
                            if (ordinal != 1 && ordinal != 2) {
                                if (recyclerView != null) {
                                    recyclerView.scrollToPosition(currentIndex);
                                    handled = Unit.INSTANCE;
                                }
                            } else {
                                handled = Unit.INSTANCE;
                            }
                            if (handled != null) {
                                return;
                            }
                        }
                        // Reached when the status is null, or when the status has another ordinal
                        // but recyclerView is null; in the second case this check skips the scroll
                        // as well.
                        if (recyclerView != null) {
                            recyclerView.scrollToPosition(currentIndex);
                            Unit unit = Unit.INSTANCE;
                        }
                    }


                }
                return;
            }

            case 8: {
                // Kinds 8 to 11 pass the network response to the fragment with false as the second
                // argument. Kind 10 calls handleVideosResponse instead of handleResponse.
                AlreRelComedyFragment envelope = (AlreRelComedyFragment) target;
                NetworkResponse alreRelData = (NetworkResponse) result;
                Intrinsics.checkNotNullParameter(envelope, "this$0");
                // A null response throws here instead of reaching the handler.
                Intrinsics.checkNotNullExpressionValue(alreRelData, "alreRelDataRes");
                envelope.handleResponse(alreRelData, false);
                return;
            }

            case 9: {
                AlreRelEducationFragment progress = (AlreRelEducationFragment) target;
                NetworkResponse enabled = (NetworkResponse) result;
                Intrinsics.checkNotNullParameter(progress, "this$0");
                Intrinsics.checkNotNullExpressionValue(enabled, "alreRelDataRes");
                progress.handleResponse(enabled, false);
                return;
            }

            case 10: {
                AlreRelMusicFragment width = (AlreRelMusicFragment) target;
                NetworkResponse alpha = (NetworkResponse) result;
                Intrinsics.checkNotNullParameter(width, "this$0");
                Intrinsics.checkNotNullExpressionValue(alpha, "alreRelDataRes");
                width.handleVideosResponse(alpha, false);
                return;
            }

            case 11: {
                AlreRelNewsFragment t = (AlreRelNewsFragment) target;
                NetworkResponse response = (NetworkResponse) result;
                Intrinsics.checkNotNullParameter(t, "this$0");
                Intrinsics.checkNotNullExpressionValue(response, "alreRelDataRes");
                t.handleResponse(response, false);
                return;
            }

            case 12: {
                // Kind 12 fills the recently played list.
                AlreRelRecentPlayFragment this$0 = (AlreRelRecentPlayFragment) target;
                List arrayList = (List) result;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SwipeRefreshLayout swipeRefreshLayout2 = this$0.swipeRefreshLayout;
                // The refresh spinner is stopped for every emission, whether the list is null or
                // not.
                if (swipeRefreshLayout2 != null) {
                    swipeRefreshLayout2.setRefreshing(false);
                }
                // A null list leaves the progress bar visible and the adapter unchanged. A
                // non-null list hides the bar, even when it is empty.
                if (arrayList != null) {
                    // addItems receives true as its second argument.
                    this$0.adapter.addItems(arrayList, true);
                    RecentVideosBaseBinding recentVideosBaseBinding = this$0.mBinding;
                    if (recentVideosBaseBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    View progressBar = recentVideosBaseBinding.progressBarLayout.progressBar;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
                return;
            }

            case 13: {
                // Kind 13, and every kind that reaches the default branch, passes true instead of
                // false to handleResponse.
                AlreRelSportsFragment fragment = (AlreRelSportsFragment) target;
                NetworkResponse alreRelData2 = (NetworkResponse) result;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(alreRelData2, "alreRelDataRes");
                fragment.handleResponse(alreRelData2, true);
                return;
            }

            default: {
                // Reached for any kind not matched above. An unknown kind therefore casts target
                // to the styles fragment and throws if target is not one.
                AlreRelStylesFragment fragment = (AlreRelStylesFragment) target;
                NetworkResponse event = (NetworkResponse) result;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(event, "alreRelDataRes");
                fragment.handleResponse(event, true);
                return;
            }
        }
    }

    /**
     * Throttles load progress reports. A value is stored and posted to the UI thread only when
     * more than 5 units of now() have passed since the last posted value; all other values are
     * dropped.
     */
    @Override
    public boolean onSeekBarChanged(double value) {
        Mp3CutterActivity activity = (Mp3CutterActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        long now2 = Mp3CutterActivity.now();
        // Example: lastUpdateTime 100 and now 103 give 3, so the value is dropped. Now 106 gives
        // 6, so the value is stored and posted, and 106 becomes the new mark.
        if (now2 - activity.lastUpdateTime > 5L) {
            activity.loadProgress = value;
            // The runnable is posted only after loadProgress is written, so the posted work sees
            // the new value.
            activity.runOnUiThread(new UiRunnable(activity, 1));
            activity.lastUpdateTime = now2;
        }
        // keepLoading is returned on every call, throttled or not, so the caller sees the flag's
        // current value each time.
        return activity.keepLoading;
    }
}
