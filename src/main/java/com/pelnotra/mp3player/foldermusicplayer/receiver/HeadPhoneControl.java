/*
 * Turns headset and media-key broadcasts into playback commands on the running ForegroundService
 * instance. The receiver drops any intent that is not a media-button broadcast with a key event,
 * and acts only on key-down events. For the headset hook button, presses are tallied in a static
 * counter and a delayed task decides whether to toggle playback or skip. Every command first
 * checks that the service instance is non-null, so keys do nothing when no service is running.
 */
package com.pelnotra.mp3player.foldermusicplayer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;

import com.pelnotra.mp3player.foldermusicplayer.utils.AppLogger;
import com.pelnotra.mp3player.foldermusicplayer.utils.ForegroundService;

public class HeadPhoneControl {
    public static class HeadPhoneControlReceiver extends BroadcastReceiver {

        /**
         * Static so the tally carries across separate onReceive calls; only the delayed runnable
         * resets it to 0.
         */
        static int mClickCounter = 0;

        @Override
        public void onReceive(Context context, Intent intent) {

            AppLogger.getInstance().log(context, " HeadPhoneControl ", " onReceive ");
            if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
                return;
            }
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (event == null) {
                return;
            }
            int action = event.getAction();
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_HEADSETHOOK:
                    if (action == KeyEvent.ACTION_DOWN) {
                        // Key-up events never reach here, so one physical press adds exactly one.
                        mClickCounter++;

                        // The no-argument Handler posts to the Looper of the thread running
                        // onReceive, so the delayed check runs on that same thread.
                        Handler handler = new Handler();
                        // Counts presses within 500 ms: one toggles playback, two skip to the next song
                        final Runnable mMyRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // For a single press: pause if playing, resume if paused,
                                // otherwise restart the track at the current index.
                                if (mClickCounter == 1) {
                                    if (ForegroundService.getInstance() != null) {
                                        if (ForegroundService.getInstance().isPlaying()) {
                                            ForegroundService.getInstance().pause();
                                        } else if (ForegroundService.getInstance().isPaused()) {
                                            ForegroundService.getInstance().play();
                                        } else {
                                            ForegroundService.getInstance().playSongAt(ForegroundService.getInstance().getCurrentIndex());
                                        }
                                    }
                                }
                                // Two presses skip only while a track is playing or paused. Three
                                // or more presses match neither branch and just reset the count.
                                if (mClickCounter == 2) {
                                    if (ForegroundService.getInstance() != null && (ForegroundService.getInstance().isPlaying() || ForegroundService.getInstance().isPaused())) {
                                        ForegroundService.getInstance().next();
                                    }
                                }
                                mClickCounter = 0;
                            }
                        };

                        // Only the first press in a window schedules the check. For example, a
                        // press followed by another 200 ms later takes the counter from 1 to 2,
                        // and the one runnable fires 500 ms after the first press, sees 2, and
                        // skips.
                        if (mClickCounter == 1) {
                            handler.postDelayed(mMyRunnable, 500);
                        }

                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    if (action == KeyEvent.ACTION_DOWN) {
                        // Unlike a single hook press, play only resumes a paused track and does
                        // nothing from a stopped state.
                        if (ForegroundService.getInstance() != null && ForegroundService.getInstance().isPaused()) {
                            ForegroundService.getInstance().play();
                        }
                    }
                    break;

                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    if (action == KeyEvent.ACTION_DOWN) {
                        if (ForegroundService.getInstance() != null && ForegroundService.getInstance().isPlaying()) {
                            ForegroundService.getInstance().pause();
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    if (action == KeyEvent.ACTION_DOWN) {
                        if (ForegroundService.getInstance() != null && (ForegroundService.getInstance().isPlaying() || ForegroundService.getInstance().isPaused())) {
                            ForegroundService.getInstance().next();
                        }
                    }
                    break;
                // The stop key is matched but has no effect.
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    if (action == KeyEvent.ACTION_DOWN) {
                        if (ForegroundService.getInstance() != null && (ForegroundService.getInstance().isPlaying() || ForegroundService.getInstance().isPaused())) {
                            ForegroundService.getInstance().previous();
                        }
                    }
                    break;

            }
        }
    }
}
