/*
 * Saves a switch's checked state as the boolean is_video_play_in_bg in private preferences named
 * by the app_name string, then calls MenuEventCallbacks.onMenuItemSelected. Both constructor
 * arguments are VideoPlayerActivity instances: one serves as the Context, the other as the
 * callback.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.videos.VideoPlayerActivity;

import app.callbacks.MenuEventCallbacks;

public final class VideoBackgroundToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MenuEventCallbacks menuListener;
    public final BaseActivity activity;

    /**
     * The first argument becomes the Context for preferences and the second the callback; callers
     * may pass the same activity for both.
     */
    public VideoBackgroundToggleListener(VideoPlayerActivity videoPlayerActivity, VideoPlayerActivity videoPlayerActivity2) {
        this.activity = videoPlayerActivity;
        this.menuListener = videoPlayerActivity2;

    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Context context = this.activity;
        MenuEventCallbacks menuListener = this.menuListener;

        SharedPreferences sharedPreference = context.getSharedPreferences(
                context.getString(R.string.app_name),
                Context.MODE_PRIVATE
        );
        SharedPreferences.Editor edit = sharedPreference.edit();
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the value can already be read when the callback below runs.
        edit.putBoolean("is_video_play_in_bg", isChecked).apply();
        menuListener.onMenuItemSelected();
    }
}
