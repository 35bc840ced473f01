package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.t_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.EventCollector;

import bundles.BundleRelay;

import checks.NullChecks;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.ironsource.sdk.mediation.R;
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem;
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

import app.songs.FolderAdapter;
import app.songs.SongsAdapter;
import app.databinding.AbstractNowPlayingBinding;
import app.databinding.BaseGoBackHeaderBinding;
import app.databinding.BaseImageBinding;
import app.databinding.EqualizerLayoutBindingBase;
import app.databinding.IncludeRecycleBinding;
import app.databinding.MainLayoutBinding;
import app.databinding.RecentVideosBaseBinding;
import songs.adapter.SongListAdapter;

import cutter.UiRunnable;

import extractor.ExtractorDefaults;
import extractor.Seeker;
import extractor.StreamInfo;

import factory.InstanceFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import lang.UnitValue;

import listeners.BundleListener;

import playback.PlaybackInfo;

import storage.EventRepository;

import sync.Guard;

import tracks.TrackChooser;

import transport.TransportTarget;

import util.Numbers;
import util.TimeSource;

/**
 * Shared callback object; {@code kind} selects which screen or component handler runs.
 */
public final class ActivityCallbacks implements
        Guard.Action,
        Seeker.TimeConverter,
        MediaCodecUtil.e_2,
        BundleListener,
        AnalogController.OnProgressListener,
        SoundFile.ProgressListener,
        t_2,
        InstanceFactory
{
    /**
     * Selects which branch of each multi-kind method runs; a kind that matches no case falls
     * through to the default branch, so the target must then have the type that branch casts to.
     */
    public final int kind;
    /**
     * Cast to a different type by each method and kind, so it must match the kind passed to the
     * constructor or the cast throws ClassCastException.
     */
    public final Object target;

    public ActivityCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public long clampTimeUs(long timeUs) {
        StreamInfo source = (StreamInfo) target;
        // Converts microseconds to a sample index and clamps it to the last valid sample; for
        // example 2,000,000 us at 44100 Hz gives 88200, and a negative time gives 0.
        return Numbers.constrain(timeUs * source.sampleRate / 1000000L, 0L, source.totalSamples - 1L);
    }

    @Override
    public void setVolumeLevel(int progress) {
        EqualizerActivity activity = (EqualizerActivity) target;
        int ZERO = EqualizerActivity.ZERO;
        NullChecks.checkParameter(activity, "this$0");
        try {
            // The seek-bar progress is turned into a stream volume first, so whatever range
            // setStreamVolume receives is decided by convertVolumeProgress.
            int currentVolume = activity.convertVolumeProgress(progress);
            AudioManager audioManager2 = activity.audioManager;
            if (audioManager2 != null) {
                // Stream 3 is AudioManager.STREAM_MUSIC; flag 0 changes the volume without showing
                // the system volume panel.
                audioManager2.setStreamVolume(3, currentVolume, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int c(Object decoderInfo) {
        com.google.android.exoplayer2.n renderer = (com.google.android.exoplayer2.n) target;
        com.google.android.exoplayer2.mediacodec.d info = (com.google.android.exoplayer2.mediacodec.d) decoderInfo;
        Pattern pattern = MediaCodecUtil.a;
        try {
            // Returns 1 when the decoder reports support for the renderer and 0 when it does not.
            return info.d(renderer) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException ignored) {
        }
        // When the query throws DecoderQueryException, -1 is returned so that a failed query can
        // be told apart from a clear refusal.
        return -1;
    }

    @Override
    public void saveState(Bundle id) {
        ((BundleRelay) target).delegate.handleBundle(id);
    }

    @Override
    public void e(Object result) {
        // The kind decides both the type of the target and the type of the result; each case casts
        // both without checking.
        switch (kind) {
            case 0: {
                BaseActivity activity = (BaseActivity) target;
                MusicPlayEnum playingItem = (MusicPlayEnum) result;
                NullChecks.checkParameter(activity, "this$0");
                NullChecks.checkParameter(playingItem, "playingItem");
                boolean isActivityVisible = BaseActivity.isActivityVisible;
                // Pushes the new playing item into the shared view model, so every observer of
                // playingItem gets the change.
                activity.getShareViewModel().playingItem.k(playingItem);
                return;
            }

            case 1: {
                BackgroundActivity activity = (BackgroundActivity) target;
                List allMusicItem = (List) result;
                int ZERO = BackgroundActivity.DEFAULT_POSITION;
                NullChecks.checkParameter(activity, "this$0");
                NullChecks.checkParameter(allMusicItem, "allMusicItem");
                // The cast assumes the list is an ArrayList; any other List implementation throws
                // here.
                ArrayList<MusicItem> allMusicList = (ArrayList<MusicItem>) allMusicItem;
                SharedPreferences sharedPreferences = activity.getSharedPreferences(
                        activity.getString(R.string.app_name), Context.MODE_PRIVATE
                );
                NullChecks.checkValue(sharedPreferences, "context.getSharedPrefere\u2026xt.MODE_PRIVATE\n        )");
                // Stored as "is_list_as_grid": true selects a staggered grid and false a vertical
                // linear list.
                boolean isGridAsList = sharedPreferences.getBoolean("is_list_as_grid", false);
                activity.themeAdapter = new SongListAdapter();
                RecyclerView recyclerView4 = activity.picturesList;
                if (recyclerView4 != null) {
                    // Item animations are turned off before the adapter is swapped, so the rebuilt
                    // list shows no change animations.
                    recyclerView4.setItemAnimator(null);
                }
                RecyclerView recyclerView5 = activity.picturesList;
                // The recycled view pool is cleared because views made for the old layout manager
                // must not be reused by the new one.
                AppUtils.clearRecyclerViewPool(recyclerView5);
                activity.picturesList = recyclerView5;
                if (recyclerView5 != null) {
                    recyclerView5.setLayoutManager(isGridAsList ? new StaggeredGridLayoutManager() : new LinearLayoutManager(1));
                }
                RecyclerView recyclerView6 = activity.picturesList;
                if (recyclerView6 != null) {
                    recyclerView6.setAdapter(activity.themeAdapter);
                }
                SongListAdapter songListAdapter = activity.themeAdapter;
                if (songListAdapter != null) {
                    // The songs are loaded only after the adapter is attached to the list, so the
                    // list draws as soon as the data arrives.
                    songListAdapter.updateSongs(activity, allMusicList, activity, isGridAsList, TypeAdapterEnum.BACKGROUND_ADAPTER);
                }
                SongListAdapter songListAdapter2 = activity.themeAdapter;
                if (songListAdapter2 != null) {
                    Integer position = songListAdapter2.getPlayingPosition();
                    // Throws when the adapter has no playing position, so the list must hold a
                    // playing item by the time this runs.
                    NullChecks.checkNotNull(position);
                    songListAdapter2.g(position);
                }
                return;
            }

            case 2: {
                EqualizerActivity activity = (EqualizerActivity) target;
                PlaybackInfo playbackInfo = (PlaybackInfo) result;
                int ZERO2 = EqualizerActivity.ZERO;
                NullChecks.checkParameter(activity, "this$0");
                MusicItem musicItem;
                // Does nothing when the playback info or its music item is null, which leaves the
                // background image as it is.
                if (playbackInfo != null && (musicItem = playbackInfo.musicItem) != null) {
                    EqualizerLayoutBindingBase equalizerLayoutBindingBase11 = activity.mBinding;
                    if (equalizerLayoutBindingBase11 == null) {
                        // Throws when mBinding has not been set yet, so this callback must not
                        // fire before the view is bound.
                        NullChecks.throwUninitialized("mBinding");
                        throw null;
                    }
                    BaseImageBinding baseImageBinding = equalizerLayoutBindingBase11.backgroundImage;
                    activity.loadBackgroundImage(baseImageBinding != null ? baseImageBinding.image : null, null, false, musicItem);
                }
                return;
            }

            case 3: {
                Mp3CutterSongsActivity activity = (Mp3CutterSongsActivity) target;
                List allMusicItem4 = (List) result;
                int DEFAULT_CODE = Mp3CutterSongsActivity.DEFAULT_CODE;
                NullChecks.checkParameter(activity, "this$0");
                NullChecks.checkParameter(allMusicItem4, "allMusicItem");
                // This mirrors case 1, using the cutter screen's adapter and adapter type.
                ArrayList<MusicItem> allMusicList2 = (ArrayList<MusicItem>) allMusicItem4;
                SharedPreferences sharedPreferences5 = activity.getSharedPreferences(activity.getString(R.string.app_name), Context.MODE_PRIVATE);
                NullChecks.checkValue(sharedPreferences5, "context.getSharedPrefere\u2026xt.MODE_PRIVATE\n        )");
                boolean isGridAsList2 = sharedPreferences5.getBoolean("is_list_as_grid", false);
                activity.songAdapter = new SongListAdapter();
                RecyclerView recyclerView32 = activity.recyclerView;
                if (recyclerView32 != null) {
                    recyclerView32.setItemAnimator(null);
                }
                RecyclerView recyclerView42 = activity.recyclerView;
                AppUtils.clearRecyclerViewPool(recyclerView42);
                activity.recyclerView = recyclerView42;
                if (recyclerView42 != null) {
                    recyclerView42.setLayoutManager(isGridAsList2 ? new StaggeredGridLayoutManager() : new LinearLayoutManager(1));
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
                    NullChecks.checkNotNull(position);
                    songListAdapter3.g(position);
                }
                return;
            }

            case 4: {
                VideosActivity activity = (VideosActivity) target;
                ArrayList allData = (ArrayList) result;
                int DEFAULT_INDEX = VideosActivity.DEFAULT_INDEX;
                NullChecks.checkParameter(activity, "this$0");
                RecyclerView recyclerView2 = activity.listRecyclerView;
                if (recyclerView2 != null) {
                    recyclerView2.setItemAnimator(null);
                }
                SharedPreferences sharedPreferences3 = activity.getSharedPreferences(activity.getString(R.string.app_name), Context.MODE_PRIVATE);
                NullChecks.checkValue(sharedPreferences3, "context.getSharedPrefere\u2026xt.MODE_PRIVATE\n        )");
                boolean isGridLayoutManager = sharedPreferences3.getBoolean("is_list_as_grid", false);
                RecyclerView recyclerView22 = activity.listRecyclerView;
                AppUtils.clearRecyclerViewPool(recyclerView22);
                activity.listRecyclerView = recyclerView22;
                RecyclerView.LayoutManager layoutManager = null;
                if (recyclerView22 != null) {
                    if (isGridLayoutManager) {
                        layoutManager = new StaggeredGridLayoutManager();
                    } else {
                        layoutManager = new LinearLayoutManager(1);
                    }
                    recyclerView22.setLayoutManager(layoutManager);
                }
                // The adapter is built from the view model's folders, not from the result, so the
                // result only marks that loading has finished.
                FolderAdapter leftAdapter = new FolderAdapter(activity, activity.getFolderViewModel().folders, activity, isGridLayoutManager);
                RecyclerView recyclerView3 = activity.listRecyclerView;
                if (recyclerView3 != null) {
                    recyclerView3.setAdapter(leftAdapter);
                }
                MainLayoutBinding mainLayoutBinding = activity.binding;
                View left = mainLayoutBinding != null ? mainLayoutBinding.loadingView : null;
                if (left != null) {
                    // Hides the loading view, shows the content and hides the no-data header, so
                    // an empty folder list still shows the content area.
                    left.setVisibility(View.GONE);
                }
                MainLayoutBinding mainLayoutBinding2 = activity.binding;
                View right = mainLayoutBinding2 != null ? mainLayoutBinding2.contentView : null;
                if (right != null) {
                    right.setVisibility(View.VISIBLE);
                }
                MainLayoutBinding mainLayoutBinding3 = activity.binding;
                LinearLayout noDataFound = null;
                if (mainLayoutBinding3 != null) {
                    BaseGoBackHeaderBinding noDataHeader = mainLayoutBinding3.noDataHeader;
                    if (noDataHeader != null) {
                        noDataFound = noDataHeader.container;
                    }
                }
                if (noDataFound != null) {
                    noDataFound.setVisibility(View.GONE);
                }
                return;
            }

            case 5: {
                LocalVideoFragment fragment = (LocalVideoFragment) target;
                ArrayList allVideoFolder = (ArrayList) result;
                LocalVideoFragment.onSetUpClickFolder(fragment);
                return;
            }

            case 6: {
                AlbumFragment activity = (AlbumFragment) target;
                ArrayList allAlbumsList = (ArrayList) result;
                int DEFAULT_VALUE = AlbumFragment.DEFAULT_VALUE;
                NullChecks.checkParameter(activity, "this$0");
                activity.refreshView(true);
                return;
            }

            case 7: {
                PlayerActivity activity = (PlayerActivity) target;
                PlaybackInfo popupData = (PlaybackInfo) result;
                int INITIAL_VALUE = PlayerActivity.INITIAL_VALUE;
                NullChecks.checkParameter(activity, "this$0");
                // Stored before the background is loaded, because the code below reads the popup
                // data back from the activity field.
                activity.songPopupData = popupData;
                Object backgroundImage = null;
                AbstractNowPlayingBinding abstractNowPlayingBinding = activity.binding;
                // When any link in the binding chain is null, backgroundImage stays null and a
                // null ImageView is passed on.
                if (!(abstractNowPlayingBinding == null || (backgroundImage = abstractNowPlayingBinding.backgroundImage) == null || (backgroundImage = ((BaseImageBinding) backgroundImage).image) == null)) {
                    backgroundImage = (ImageView) backgroundImage;
                }
                activity.loadBackgroundImage(
                        (ImageView) backgroundImage,
                        null,
                        true,
                        popupData != null ? popupData.musicItem : null);
                PlaybackInfo popup = activity.songPopupData;
                RecyclerView recyclerView = activity.recyclerView;
                Object recyclerViewAdapter = activity.adapter;
                Object mBinding = activity.binding;
                if (popup != null) {
                    MusicItem musicItem = popup.musicItem;
                    if (musicItem != null) {
                        if (!(mBinding instanceof AbstractNowPlayingBinding)) {
                            boolean isRecycleBinding = mBinding instanceof IncludeRecycleBinding;
                        } else {
                            ((AbstractNowPlayingBinding) mBinding).setMusicItem(musicItem);
                        }
                    }

                    if (recyclerView != null) {
                        recyclerView.setItemAnimator(null);
                    }
                    if (recyclerViewAdapter instanceof SongListAdapter) {
                        ((SongListAdapter) recyclerViewAdapter).g(((SongListAdapter) recyclerViewAdapter).getPlayingPosition());
                    } else if (recyclerViewAdapter instanceof SongsAdapter) {
                        ((SongsAdapter) recyclerViewAdapter).g(((SongsAdapter) recyclerViewAdapter).getCurrentIndex());
                    }
                    Number num = popup.position;
                    if (num != null) {
                        int currentIndex = num.intValue();
                        // Set once the status has been handled, so the fallback scroll below is skipped
                        Object handled = null;
                        MusicPlayEnum musicPlayingStatus = popup.status;
                        if (musicPlayingStatus != null) {
                            int ordinal = musicPlayingStatus.ordinal();
                            // For status ordinals 1 and 2 the list is not scrolled; every other
                            // status scrolls to the current index.
                            if (ordinal != 1 && ordinal != 2) {
                                if (recyclerView != null) {
                                    recyclerView.a0(currentIndex);
                                    handled = UnitValue.INSTANCE;
                                }
                            } else {
                                handled = UnitValue.INSTANCE;
                            }
                            // Returns once the status has been handled; when the status is null,
                            // or the list is null, the code falls through to the plain scroll
                            // below.
                            if (handled != null) {
                                return;
                            }
                        }
                        if (recyclerView != null) {
                            recyclerView.a0(currentIndex);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    }


                }
                return;
            }

            case 8: {
                AlreRelComedyFragment envelope = (AlreRelComedyFragment) target;
                NetworkResponse alreRelData = (NetworkResponse) result;
                int DEFAULT_INDEX = AlreRelComedyFragment.DEFAULT_INDEX;
                NullChecks.checkParameter(envelope, "this$0");
                NullChecks.checkValue(alreRelData, "alreRelDataRes");
                // Comedy, education, music and news pass false to their handler, while sports and
                // styles pass true.
                envelope.handleResponse(alreRelData, false);
                return;
            }

            case 9: {
                AlreRelEducationFragment progress = (AlreRelEducationFragment) target;
                NetworkResponse enabled = (NetworkResponse) result;
                int REQUEST_NONE = AlreRelEducationFragment.REQUEST_NONE;
                NullChecks.checkParameter(progress, "this$0");
                NullChecks.checkValue(enabled, "alreRelDataRes");
                progress.handleResponse(enabled, false);
                return;
            }

            case 10: {
                AlreRelMusicFragment width = (AlreRelMusicFragment) target;
                NetworkResponse alpha = (NetworkResponse) result;
                int NO_FLAGS = AlreRelMusicFragment.NO_FLAGS;
                NullChecks.checkParameter(width, "this$0");
                NullChecks.checkValue(alpha, "alreRelDataRes");
                width.handleVideosResponse(alpha, false);
                return;
            }

            case 11: {
                AlreRelNewsFragment t = (AlreRelNewsFragment) target;
                NetworkResponse response = (NetworkResponse) result;
                int i = AlreRelNewsFragment.defaultCode;
                NullChecks.checkParameter(t, "this$0");
                NullChecks.checkValue(response, "alreRelDataRes");
                t.handleResponse(response, false);
                return;
            }

            case 12: {
                AlreRelRecentPlayFragment this$0 = (AlreRelRecentPlayFragment) target;
                List arrayList = (List) result;
                int START_INDEX = AlreRelRecentPlayFragment.START_INDEX;
                NullChecks.checkParameter(this$0, "this$0");
                SwipeRefreshLayout swipeRefreshLayout2 = this$0.swipeRefreshLayout;
                if (swipeRefreshLayout2 != null) {
                    // The refresh spinner is stopped even when the list is null, so a failed load
                    // does not leave it spinning.
                    swipeRefreshLayout2.setRefreshing(false);
                }
                if (arrayList != null) {
                    // The progress bar is hidden only when a list arrives; on a null result it
                    // stays visible.
                    this$0.adapter.setVideos((ArrayList) arrayList, this$0.getViewModel().currentVideo);
                    RecentVideosBaseBinding recentVideosBaseBinding = this$0.mBinding;
                    if (recentVideosBaseBinding == null) {
                        NullChecks.throwUninitialized("mBinding");
                        throw null;
                    }
                    View progressBar = recentVideosBaseBinding.progressLayout.progressBar;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
                return;
            }

            case 13: {
                AlreRelSportsFragment fragment = (AlreRelSportsFragment) target;
                NetworkResponse alreRelData2 = (NetworkResponse) result;
                int startPage = AlreRelSportsFragment.startPage;
                NullChecks.checkParameter(fragment, "this$0");
                NullChecks.checkValue(alreRelData2, "alreRelDataRes");
                fragment.handleResponse(alreRelData2, true);
                return;
            }

            default: {
                AlreRelStylesFragment fragment = (AlreRelStylesFragment) target;
                NetworkResponse event = (NetworkResponse) result;
                int initialValue = AlreRelStylesFragment.initialValue;
                NullChecks.checkParameter(fragment, "this$0");
                NullChecks.checkValue(event, "alreRelDataRes");
                fragment.handleResponse(event, true);
                return;
            }
        }
    }

    @Override
    public Object execute() {
        switch (kind) {
            case 0: {
                // Kind 0 runs the store clean-up and returns its result; every other kind
                // reschedules all active targets.
                return ((EventRepository) target).cleanUp();
            }

            default: {
                WorkSetup mergedData = (WorkSetup) target;
                for (TransportTarget playback : mergedData.store.loadActiveTargets()) {
                    // Each active target is scheduled again starting from attempt 1.
                    mergedData.scheduler.schedule(playback, 1);
                }
                return null;
            }
        }
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                Context context = (Context) target;
                Object defaults = ExtractorDefaults.INSTANCE;
                // Kind 0 builds a track chooser for the context; every other kind builds an event
                // collector from the target's time source.
                return new TrackChooser(context);
            }

            default: {
                TimeSource source = ((com.google.android.exoplayer2.j_2.b_2) target).b;
                // Throws NullPointerException when the time source is null.
                return new EventCollector(Objects.requireNonNull(source));
            }
        }
    }

    @Override
    public boolean onSeekBarChanged(double value) {
        Mp3CutterActivity activity = (Mp3CutterActivity) this.target;
        int initialState = Mp3CutterActivity.INITIAL_STATE;
        NullChecks.checkParameter(activity, "this$0");
        long now2 = Mp3CutterActivity.now();
        // Updates the UI only when more than 5 time units have passed since the last update, which
        // keeps runOnUiThread from being flooded while a file loads.
        if (now2 - activity.lastUpdateTime > 5L) {
            activity.loadProgress = value;
            activity.runOnUiThread(new UiRunnable(activity, 1));
            activity.lastUpdateTime = now2;
        }
        // Returning false tells the loader to stop, which lets the activity cancel a load that is
        // in progress.
        return activity.continueLoading;
    }
}
