/*
 * kind selects a branch, owner is cast to the activity or fragment that branch drives, and value
 * to the type it expects. Kind 0 turns MusicPlayEnum states into controller calls, playing-row
 * updates and the static BaseActivity.isActivityVisible flag, with one state sending the user back
 * to MainActivity. Kinds 2 and 3 rebuild the background and theme adapters. Kinds 4 to 7 ask
 * screens to refresh. Kinds 9, 10, 12 and default append video pages, and 11 passes a network
 * response on. No case exists for 1 or 8, so those reach default.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.enums.MusicPlayEnum;
import com.pelnotra.mp3player.foldermusicplayer.enums.PlayingRowPositionEnum;
import com.pelnotra.mp3player.foldermusicplayer.service.PlayerMusicService;
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity;
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.background.BackgroundActivity;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.theme.SelectThemeActivity;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.videos.VideosActivity;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_fragment.local_music.video.LocalVideoFragment;
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.favorite.FavoriteFragment;
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.recent_added.RecentAddedFragment;
import com.pelnotra.mp3player.foldermusicplayer.ui.player.PlayerActivity;
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.NetworkResponse;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.comedy.AlreRelComedyFragment;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.education.AlreRelEducationFragment;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.entertainment.AlreRelEntertainmentFragment;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.music.AlreRelMusicFragment;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.news.AlreRelNewsFragment;

import java.util.ArrayList;

import app.background.BackgroundPagerAdapter;
import app.callbacks.MediaPlaybackController;
import app.callbacks.PlayingRowController;
import app.databinding.BaseImageBinding;
import app.databinding.BaseProgressListBinding;
import app.databinding.BaseRefreshListBinding;
import app.databinding.RecyclerPagerBindingBase;
import app.databinding.YtetfVideosSecondBaseBinding;
import app.databinding.YtmfVideosBaseBinding;
import app.theme.ThemeAdapter;

// Shared observer whose behaviour is chosen by kind.
public final class LiveDataDispatcher implements Observer {
    /**
     * Selects the onChanged branch; owner and value must match the types the branch casts to.
     */
    public final int kind;
    /**
     * Must match the class the chosen branch casts to; a wrong pairing throws ClassCastException
     * on the first emitted value.
     */
    public final Object owner;

    public LiveDataDispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        // Kinds 1, 8 and anything above 12 fall to default, which casts owner to
        // AlreRelNewsFragment.
        switch (this.kind) {
            case 0: {
                BaseActivity activity = (BaseActivity) this.owner;
                MusicPlayEnum playingItem = (MusicPlayEnum) value;
                // A cleared state (null, posted after CANCEL) asks for nothing.
                if (playingItem == null) return;

                // Dispatches on the declaration order of MusicPlayEnum
                switch (playingItem.ordinal()) {
                    // Ordinal 0 is the only state that sets isActivityVisible true; it also stops
                    // the controller's playback display and marks the playing row PLAY.
                    case 0:

                        MediaPlaybackController mediaPlaybackController = activity.hostActivity;
                        if (mediaPlaybackController != null) mediaPlaybackController.onPlaybackStopped();
                        // A static field shared by every BaseActivity, so this write is seen by
                        // all screens, not just this owner.
                        BaseActivity.isActivityVisible = true;
                        PlayingRowController playingRowController = activity.selfRef;
                        if (playingRowController != null)
                            playingRowController.onPlayingRowChanged(PlayingRowPositionEnum.PLAY);
                        return;

                    // Ordinal 1 only updates the controller and clears the flag, leaving the
                    // playing row unchanged.
                    case 1:

                        MediaPlaybackController mediaPlaybackController2 = activity.hostActivity;
                        if (mediaPlaybackController2 != null) {
                            mediaPlaybackController2.onPlaybackUpdated();
                        }
                        BaseActivity.isActivityVisible = false;
                        return;

                    case 2:
                        MediaPlaybackController mediaPlaybackController3 = activity.hostActivity;
                        if (mediaPlaybackController3 != null) {
                            mediaPlaybackController3.pause();
                        }
                        BaseActivity.isActivityVisible = false;
                        PlayingRowController playingRowController2 = activity.selfRef;
                        if (playingRowController2 != null) {
                            playingRowController2.onPlayingRowChanged(PlayingRowPositionEnum.PAUSE);
                        }
                        return;

                    // Ordinal 3 ends playback on the controller and moves the playing row to NEXT.
                    case 3:

                        MediaPlaybackController mediaPlaybackController4 = activity.hostActivity;
                        if (mediaPlaybackController4 != null) {
                            mediaPlaybackController4.end();
                        }
                        BaseActivity.isActivityVisible = false;
                        PlayingRowController playingRowController3 = activity.selfRef;
                        if (playingRowController3 != null) {
                            playingRowController3.onPlayingRowChanged(PlayingRowPositionEnum.NEXT);
                        }
                        return;

                    // Ordinal 4 clears the service's current item and play state; if this observer
                    // watches that play state, the null it posts lands on the early return above.
                    // isActivityVisible is not changed here.
                    case 4:
                        PlayerMusicService playerMusicService = activity.playerService;
                        if (playerMusicService != null) {
                            playerMusicService.setCurrentItem(null);
                        }
                        if (playerMusicService != null) {
                            playerMusicService.getPlayState().setValue(null);
                        }
                        // CLEAR_TOP removes activities above an existing MainActivity in the task,
                        // and the EXIT extra is set true for MainActivity to read.
                        Intent smartActivity = new Intent(activity, MainActivity.class);
                        smartActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        smartActivity.putExtra("EXIT", true);
                        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        activity.startActivity(smartActivity);
                        return;

                    case 5:
                        MediaPlaybackController mediaPlaybackController5 = activity.hostActivity;
                        if (mediaPlaybackController5 != null) {
                            mediaPlaybackController5.onSongChanged();
                        }
                        BaseActivity.isActivityVisible = false;
                        return;

                    // Any ordinal above 5 is ignored; because every inner path returns, case 0
                    // never falls through into case 2.
                    default:
                        return;
                }
            }
            // The emitted path is not read; the image view is looked up through two nullable
            // bindings, and null is passed on if either is missing.
            case 2: {
                BackgroundActivity activity = (BackgroundActivity) this.owner;
                String filePath = (String) value;
                RecyclerPagerBindingBase recyclerPagerBindingBase = activity.binding;
                ImageView imageView = null;
                if (recyclerPagerBindingBase != null) {
                    BaseImageBinding baseImageBinding = recyclerPagerBindingBase.imageBinding;
                    if (baseImageBinding != null) imageView = baseImageBinding.imageView;
                }
                activity.loadBackgroundImage(imageView, null, false, null);
                // The binding is read again after loadBackgroundImage rather than reusing the view
                // found above.
                RecyclerPagerBindingBase recyclerPagerBindingBase2 = activity.binding;
                ImageView adapterImageView = null;
                if (recyclerPagerBindingBase2 != null) {
                    BaseImageBinding baseImageBinding2 = recyclerPagerBindingBase2.imageBinding;
                    if (baseImageBinding2 != null) adapterImageView = baseImageBinding2.imageView;
                }
                // The new adapter is kept on the activity before being attached, so later code on
                // the activity can reach it.
                activity.pictureAdapter = new BackgroundPagerAdapter(activity, adapterImageView, activity);
                RecyclerView recyclerView = activity.themeList;
                // Clears the view pool through the AppUtils helper before the new adapter is set;
                // a missing list skips only the attach step.
                AppUtils.INSTANCE.clearRecyclerViewPool(recyclerView);
                activity.themeList = recyclerView;

                if (recyclerView != null) recyclerView.setAdapter(activity.pictureAdapter);
                return;
            }
            case 3: {
                SelectThemeActivity activity = (SelectThemeActivity) this.owner;
                ArrayList itemList = (ArrayList) value;
                RecyclerView recyclerView2 = activity.recyclerView;
                // Unlike most branches, the emitted list goes straight into the adapter;
                // recyclerView is not null-checked.
                recyclerView2.setAdapter(new ThemeAdapter(activity, itemList, activity));
                return;
            }
            case 4: {
                VideosActivity activity = (VideosActivity) this.owner;
                ArrayList list = (ArrayList) value;
                // The list is not passed on; the activity re-renders through showListMode(true).
                activity.showListMode(true);
                return;

            }
            case 5: {
                LocalVideoFragment fragment = (LocalVideoFragment) this.owner;
                ArrayList list2 = (ArrayList) value;
                // The emitted list is not read; the fragment's onSetUpClickBack does the update.
                fragment.onSetUpClickBack();
                return;
            }
            case 6: {
                FavoriteFragment fragment = (FavoriteFragment) this.owner;
                ArrayList list3 = (ArrayList) value;
                // The list is ignored; the fragment reloads through updateList(true).
                fragment.updateList(true);
                return;
            }
            case 7: {
                RecentAddedFragment fragment = (RecentAddedFragment) this.owner;
                ArrayList list4 = (ArrayList) value;
                // The list is ignored; the fragment reloads through refreshList(true).
                fragment.refreshList(true);
                return;
            }
            case 9: {
                AlreRelComedyFragment fragment = (AlreRelComedyFragment) this.owner;
                ArrayList<Items> items = (ArrayList) value;
                // An empty page keeps the stored token and restarts the fetch with a null token.
                if (items.size() == 0) {
                    fragment.fetchVideos(null, true);
                    return;
                }
                // The next token comes from the last item, so with 15 items it is read from index
                // 14.
                fragment.getViewModel().nextPageToken = items.get(items.size() - 1).getNextPageToken();
                if (items.size() > 0) {
                    fragment.adapter.addItems(items, true);

                    BaseProgressListBinding fragmentAlrerelComedyBinding = fragment.mBinding;
                    // mBinding and its progress view are used without null checks here.
                    fragmentAlrerelComedyBinding.progressBar.progressBar.setVisibility(View.GONE);
                }
                return;

            }
            case 10: {
                AlreRelEducationFragment fragment = (AlreRelEducationFragment) this.owner;
                ArrayList<Items> videoList = (ArrayList) value;
                if (videoList.size() == 0) {
                    fragment.fetchVideos(null, true);
                    return;
                }
                fragment.getViewModel().nextPageToken = videoList.get(videoList.size() - 1).getNextPageToken();
                if (videoList.size() > 0) {
                    fragment.adapter.addItems(videoList, true);
                    BaseRefreshListBinding binding = fragment.mBinding;
                    binding.progressBar.progressBar.setVisibility(View.GONE);
                }
                return;
            }
            case 11: {
                AlreRelEntertainmentFragment fragment = (AlreRelEntertainmentFragment) this.owner;
                NetworkResponse alreRelDataRes = (NetworkResponse) value;
                // Passes false, where ListDataDispatcher kind 5 passes true for the same fragment
                // type.
                fragment.handleResponse(alreRelDataRes, false);
                return;
            }
            case 12: {
                AlreRelMusicFragment fragment = (AlreRelMusicFragment) this.owner;
                ArrayList<Items> items2 = (ArrayList) value;
                // Same paging pattern as kinds 9 and 10, for the music fragment.
                if (items2.size() == 0) {
                    fragment.fetchVideos(null, true);
                    return;
                }
                fragment.getViewModel().nextPageToken = items2.get(items2.size() - 1).getNextPageToken();
                if (items2.size() > 0) {
                    fragment.adapter.addItems(items2, true);
                    YtmfVideosBaseBinding imageView = fragment.mBinding;
                    imageView.progressBar.progressBar.setVisibility(View.GONE);
                }
                return;

            }
            // Handles the news fragment and also receives every kind without its own case.
            default: {
                AlreRelNewsFragment fragment = (AlreRelNewsFragment) this.owner;
                ArrayList<Items> items3 = (ArrayList) value;
                if (items3.size() == 0) {
                    fragment.fetchVideos(null, true);
                    return;
                }
                fragment.getViewModel().nextPageToken = items3.get(items3.size() - 1).getNextPageToken();
                if (items3.size() > 0) {
                    fragment.adapter.addItems(items3, true);
                    YtetfVideosSecondBaseBinding viewProgressActionBarBinding = fragment.mBinding;
                    View viewById = viewProgressActionBarBinding.progressBar.progressBar;
                    // Only the final progress view is null-guarded; mBinding and its progressBar
                    // holder are not.
                    if (viewById != null) {
                        viewById.setVisibility(View.GONE);
                    }
                }
                return;

            }
        }
    }
}
