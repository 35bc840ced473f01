/*
 * Serves clicks for four screens from one listener class. The type picks the action, and target is
 * cast to the screen that action works on. In the MP3 cutter it skips playback forward or focuses
 * the end marker. In the video player it opens a settings popup bound to a saved preference. In
 * the folder and playlist tabs it reloads the list and resets the main activity's search view. If
 * the target's class doesn't match the type, the cast fails.
 */
package drawer;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.MarkerView;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.Mp3CutterActivity;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.videos.VideoPlayerActivity;
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.folder.FolderFragment;
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.playlist.PlaylistFragment;
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.CheckableRowBase;

import app.ui.listeners.VideoBackgroundToggleListener;

import ui.handlers.SoundPlayer;

/* Shared click listener; the type selects which screen action runs on the target. */
public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Selects the action in onClick: 1 to 3 pick their own case, and any other value falls through
     * to the playlist reload.
     */
    public final int type;

    /**
     * Its runtime class must match what the type's case casts it to.
     */
    public final Object target;

    public ViewClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 1:
                Mp3CutterActivity mp3CutterActivity = (Mp3CutterActivity) this.target;
                Intrinsics.checkNotNullParameter(mp3CutterActivity, "this$0");
                // While playing, the click seeks 5000 ms ahead, capped at maxPositionMs. For
                // example, from 58,000 with a maximum of 60,000, the target 63,000 is clamped to
                // 60,000.
                if (mp3CutterActivity.isPlaying) {
                    SoundPlayer soundPlayer = mp3CutterActivity.soundPlayer;
                    Intrinsics.checkNotNull(soundPlayer);
                    int positionMs = soundPlayer.getPositionMs() + 5000;
                    if (positionMs > mp3CutterActivity.maxPositionMs) {
                        positionMs = mp3CutterActivity.maxPositionMs;
                    }
                    SoundPlayer soundPlayer2 = mp3CutterActivity.soundPlayer;
                    Intrinsics.checkNotNull(soundPlayer2);
                    soundPlayer2.seekTo(positionMs);
                    return;
                }
                // When not playing, focus moves to the end marker and the activity's marker-focus
                // handling runs for it.
                View focusView = mp3CutterActivity.endMarker;
                Intrinsics.checkNotNull(focusView);
                focusView.requestFocus();
                MarkerView markerView = mp3CutterActivity.endMarker;
                Intrinsics.checkNotNull(markerView);
                mp3CutterActivity.onMarkerFocused(markerView);
                return;
            case 2:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.target;
                int initialValue = VideoPlayerActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "mView");
                LayoutInflater layoutInflater = videoPlayerActivity.getLayoutInflater();
                // The menu is inflated with no parent and attach false, so its root can become the
                // popup's content.
                CheckableRowBase checkableRowBase = DataBindingUtil.inflate(layoutInflater, R.layout.video_player_setting_menu_layout, null, false);
                Intrinsics.checkNotNullExpressionValue(checkableRowBase, "inflate(layoutInflater)");
                View itemLayout = checkableRowBase.itemLayout;
                if (itemLayout != null) {
                    itemLayout.setBackgroundColor(videoPlayerActivity.getResources().getColor(videoPlayerActivity.getThemeColor()));
                }
                // Both sizes are WRAP_CONTENT, and focusable is true, so the popup takes input
                // while open.
                PopupWindow popupWindow = new PopupWindow(checkableRowBase.getRoot(), -2, -2, true);
                // The popup gets a background and outside touches are enabled, so a tap outside
                // the popup can close it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setOutsideTouchable(true);
                // The popup is shown only when the clicked view's screen rect is known. Gravity 51
                // is TOP | LEFT, so the rect's left and bottom place the popup just below the
                // view.
                Rect viewRectOnScreen = AppUtils.INSTANCE.getViewRectOnScreen(view);
                if (viewRectOnScreen != null) {
                    popupWindow.dismiss();
                    popupWindow.showAtLocation(view, 51, viewRectOnScreen.left, viewRectOnScreen.bottom);
                }
                // The preferences file is named after the app-name string and opened with mode 0,
                // which is MODE_PRIVATE.
                SharedPreferences sharedPreferences = videoPlayerActivity.getSharedPreferences(videoPlayerActivity.getString(R.string.app_name), 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…xt.MODE_PRIVATE\n        )");
                boolean playInBackground = sharedPreferences.getBoolean("is_video_play_in_bg", false);
                // The box is checked only when the saved flag is true. A false flag leaves it as
                // inflated.
                if (playInBackground) {
                    CompoundButton checkBox = checkableRowBase.checkBox;
                    if (checkBox != null) {
                        checkBox.setChecked(playInBackground);
                    }
                }
                CompoundButton backgroundToggle = checkableRowBase.checkBox;
                if (backgroundToggle != null) {
                    // The listener is attached after the initial state is set, so restoring the
                    // saved value doesn't fire it.
                    backgroundToggle.setOnCheckedChangeListener(new VideoBackgroundToggleListener(videoPlayerActivity, videoPlayerActivity));
                }
                // The activity keeps a reference to the popup it just built.
                videoPlayerActivity.popupWindow = popupWindow;
                return;
            case 3:
                FolderFragment folderFragment = (FolderFragment) this.target;
                Intrinsics.checkNotNullParameter(folderFragment, "this$0");
                // The folders reload first. The search view resets only if the fragment still has
                // its main activity.
                folderFragment.loadFolders();
                MainActivity mainActivity = folderFragment.mainActivity;
                if (mainActivity != null) {
                    mainActivity.resetSearchView();
                    return;
                }
                return;
            default:
                PlaylistFragment playlistFragment = (PlaylistFragment) this.target;
                int defaultValue = PlaylistFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(playlistFragment, "this$0");
                // Like case 3, but for playlists. This branch also catches every type other than 1
                // to 3.
                playlistFragment.reloadPlaylists();
                MainActivity mainActivity2 = playlistFragment.mainActivity;
                if (mainActivity2 != null) {
                    mainActivity2.resetSearchView();
                    return;
                }
                return;
        }
    }
}
