/*
 * Runs one of fourteen deferred tasks: kinds 0 to 12 each have a case, and any other value takes
 * the default, which notifies playback-rate listeners. Each case casts first and second to its own
 * pair of types. The tasks cover player state updates, message delivery, listener dispatch,
 * surface replacement, delayed profile work and serial-executor chaining. The locals declared
 * before the switch are shared scratch values that cases 3 and 6 read and change.
 */
package core.tasks;

import a9.ListenerQueue;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.ViewGroup;

import androidx.appcompat.widget.i_2;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.profileinstaller.ProfileInstallerInitializer;

import c4.SeekIndex;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.e0_2;
import com.google.android.exoplayer2.k_2;
import com.google.android.exoplayer2.m_2;
import com.google.android.exoplayer2.x_2;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdInteractionListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.qb_2;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants$PlaybackRate;

import ec.PlayerListenerRegistry;

import fc.PlaybackRateListener;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import md.Intrinsics;

import p5.Diagnostics;
import p5.Util;

import app.internal.SerialExecutor;

import q5.VideoEventListener;

import r5.SurfaceRenderer;

import v9.PendingResult;

import w3.ArrayTimeline;
import w3.PlayerInfo;

import x4.MediaPeriodId;
import x4.PlaybackState;
import x4.PlayerStateListener;

/* Shared runnable; the kind selects which task runs on the two captured objects. */
public final class SwitchRunnable implements Runnable {
    public final int kind;

    public final Object first;

    public final Object second;

    public SwitchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Starts at 1. Case 3 clears it when it passes false to w0. Case 6 never changes it, so
        // there it gives the data type 1 whenever the length is known.
        int flag = 1;
        boolean lengthUnknown = false;
        // This is Long.MIN_VALUE + 1. Case 3 passes it to w0 unchanged whenever it doesn't compute
        // a position.
        long positionUs = -9223372036854775807L;
        switch (this.kind) {
            case 0:
                {
                    FragmentStrictMode.b_2 policy = (FragmentStrictMode.b_2) this.first;
                    Violation violation = (Violation) this.second;
                    Intrinsics.f(policy, "$policy");
                    Intrinsics.f(violation, "$violation");
                    policy.getClass();
                    throw null;
                }
            case 1:
                {
                    ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) this.first;
                    Context context = (Context) this.second;
                    initializer.getClass();
                    // On API 28 and above the handler comes from the nested b_2 helper. Below that
                    // it is a plain Handler, and both run on the main looper.
                    Handler handler = Build.VERSION.SDK_INT >= 28
                            ? ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                            : new Handler(Looper.getMainLooper());
                    // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999. The task is therefore
                    // posted 5000 to 5999 ms later; for example, a draw of 420 posts it after 5420
                    // ms.
                    int delay = new Random().nextInt(Math.max(1000, 1));
                    handler.postDelayed(new i_2(3, context), delay + 5000);
                    return;
                }
            case 2:
                {
                    Runnable command = (Runnable) this.first;
                    SerialExecutor executor = (SerialExecutor) this.second;
                    Intrinsics.f(command, "$command");
                    Intrinsics.f(executor, "this$0");
                    // The finally makes scheduleNext run even when the command throws, so the
                    // executor moves to its next task. The exception still propagates afterwards.
                    try {
                        command.run();
                    } finally {
                        executor.scheduleNext();
                    }
                    return;
                }
            case 3:
                {
                    k_2 player = (k_2) this.first;
                    m_2.d update = (m_2.d) this.second;
                    // The update's count c is subtracted from player.w, and the rest of the work
                    // waits until that reaches zero. For example, with w at 2, an update with c =
                    // 1 only records its flags; a second update with c = 1 brings w to 0 and goes
                    // on.
                    int pendingAcks = player.w -= update.c;
                    // The flag fields d and f each carry a value into x and z. Setting y marks
                    // that a value was stored in x.
                    if (update.d) {
                        player.x = update.e;
                        player.y = true;
                    }
                    if (update.f) {
                        player.z = update.g;
                    }
                    if (pendingAcks == 0) {
                        e0_2 timeline = update.b.timeline;
                        // F becomes -1 and G becomes 0 only when p() is false for the current
                        // timeline and true for the incoming one.
                        if (!player.E.timeline.p() && timeline.p()) {
                            player.F = -1;
                            player.G = 0L;
                        }
                        if (!timeline.p()) {
                            // The incoming timeline is cast to ArrayTimeline, and each of its
                            // timelines goes to the entry of player.l at the same index.
                            // checkState requires both lists to be the same length.
                            List list = Arrays.asList(((ArrayTimeline) timeline).timelines);
                            Diagnostics.checkState(list.size() == player.l.size());
                            for (int index = 0; index < list.size(); index++) {
                                ((k_2.a_2) player.l.get(index)).b = (e0_2) list.get(index);
                            }
                        }
                        if (player.y) {
                            // The flag is cleared when the update keeps the current period id and
                            // its requested position equals the current position.
                            if (update.b.periodId.equals(player.E.periodId) && update.b.requestedPositionUs == player.E.positionUs) {
                                flag = 0;
                            }
                            if (flag != 0) {
                                // When p() is false and periodId.a() is false, timeline.g fills
                                // player.k and k.e is added to the requested position. For
                                // example, 2,000,000 plus a k.e of 500,000 gives 2,500,000.
                                // Otherwise the requested position is used as is.
                                if (!timeline.p() && !update.b.periodId.a()) {
                                    PlayerInfo info = update.b;
                                    MediaPeriodId periodId = info.periodId;
                                    long requestedPositionUs = info.requestedPositionUs;
                                    timeline.g(periodId.a, player.k);
                                    positionUs = requestedPositionUs + player.k.e;
                                } else {
                                    positionUs = update.b.requestedPositionUs;
                                }
                            }
                        } else {
                            // With no stored value in x, no position is computed and the flag is
                            // cleared.
                            positionUs = -9223372036854775807L;
                            flag = 0;
                        }
                        // y is reset before w0, so the next batch of updates starts unmarked.
                        player.y = false;
                        player.w0(update.b, 1, player.z, false, flag != 0, player.x, positionUs, -1);
                    }
                    return;
                }
            case 4:
                {
                    m_2 internal = (m_2) this.first;
                    x_2 message = (x_2) this.second;
                    internal.getClass();
                    try {
                        synchronized (message) {}
                        // The finally calls message.b(true) even when delivery throws. An
                        // ExoPlaybackException is then logged and rethrown wrapped in a
                        // RuntimeException.
                        try {
                            message.a.n(message.d, message.e);
                        } finally {
                            message.b(true);
                        }
                        return;
                    } catch (ExoPlaybackException e) {
                        Diagnostics.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                        throw new RuntimeException(e);
                    }
                }
            case 5:
                {
                    com.google.android.exoplayer2.audio.a_2.a_3 dispatcher = (com.google.android.exoplayer2.audio.a_2.a_3) this.first;
                    Exception exception = (Exception) this.second;
                    // The captured exception goes straight to the dispatcher's listener through W.
                    com.google.android.exoplayer2.audio.a_2 listener = dispatcher.b;
                    int sdkInt = Util.a;
                    listener.W(exception);
                    return;
                }
            case 6:
                {
                    PlaybackState playbackState = (PlaybackState) this.first;
                    SeekIndex seekIndex = (SeekIndex) this.second;
                    // seekIndex is installed only when streamMetadata is null. Otherwise an
                    // unseekable index carrying the sentinel duration is used, while durationUs
                    // still comes from seekIndex.
                    playbackState.seekMap = playbackState.streamMetadata == null ? seekIndex : new SeekIndex.Unseekable(-9223372036854775807L);
                    playbackState.durationUs = seekIndex.getDurationUs();
                    // The source counts as unknown-length only when length is -1 and seekIndex
                    // also reports the sentinel duration. That case sets isLive and data type 7.
                    if (playbackState.length == -1L && seekIndex.getDurationUs() == -9223372036854775807L) {
                        lengthUnknown = true;
                    }
                    playbackState.isLive = lengthUnknown;
                    playbackState.dataType = lengthUnknown ? 7 : flag;
                    PlaybackState.Listener listener = playbackState.listener;
                    long durationUs = playbackState.durationUs;
                    boolean isSeekable = seekIndex.isSeekable();
                    boolean isLive = playbackState.isLive;
                    ((PlayerStateListener) listener).onSourceInfoRefreshed(isSeekable, durationUs, isLive);
                    // maybeFinishPrepare runs only while prepared is still false, so a second
                    // refresh doesn't repeat it.
                    if (!playbackState.prepared) {
                        playbackState.maybeFinishPrepare();
                    }
                    return;
                }
            case 7:
                {
                    VideoEventListener.Dispatcher dispatcher = (VideoEventListener.Dispatcher) this.first;
                    String decoderName = (String) this.second;
                    // Cases 7 and 8 each pass their second object to one method of the
                    // dispatcher's video listener.
                    VideoEventListener listener = dispatcher.listener;
                    int sdkInt = Util.a;
                    listener.onDecoderReleased(decoderName);
                    return;
                }
            case 8:
                {
                    VideoEventListener.Dispatcher dispatcher = (VideoEventListener.Dispatcher) this.first;
                    Exception exception = (Exception) this.second;
                    VideoEventListener listener = dispatcher.listener;
                    int sdkInt = Util.a;
                    listener.onCodecError(exception);
                    return;
                }
            case 9:
                {
                    SurfaceRenderer renderer = (SurfaceRenderer) this.first;
                    SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
                    // The old texture and surface are kept until every listener has switched to
                    // the new surface, and only then released. On the first call they are null and
                    // nothing is released.
                    SurfaceTexture oldTexture = renderer.surfaceTexture;
                    Surface oldSurface = renderer.surface;
                    Surface surface = new Surface(surfaceTexture);
                    renderer.surfaceTexture = surfaceTexture;
                    renderer.surface = surface;
                    for (SurfaceRenderer.Listener listener : renderer.listeners) {
                        listener.onSurfaceChanged(surface);
                    }
                    if (oldTexture != null) {
                        oldTexture.release();
                    }
                    if (oldSurface != null) {
                        oldSurface.release();
                    }
                    return;
                }
            case 10:
                {
                    ListenerQueue queue = (ListenerQueue) this.first;
                    PendingResult result = (PendingResult) this.second;
                    // Locking the queue makes the null check on values and the add a single step
                    // for any other code that locks the same queue.
                    synchronized (queue) {
                        // Values are collected directly once available; until then the pending result is kept.
                        if (queue.values == null) {
                            queue.pending.add(result);
                        } else {
                            queue.values.add(result.get());
                        }
                    }
                    return;
                }
            case 11:
                {
                    LevelPlayNativeAd nativeAd = (LevelPlayNativeAd) this.first;
                    AdInfo adInfo = (AdInfo) this.second;
                    Intrinsics.f(nativeAd, "this$0");
                    NativeAdInteractionListener listener = nativeAd.c;
                    // With no interaction listener set, the impression is dropped.
                    if (listener != null) {
                        listener.onAdImpression(nativeAd, adInfo);
                    }
                    return;
                }
            case 12:
                {
                    qb_2 testSuiteView = (qb_2) this.first;
                    TestSuiteActivity activity = (TestSuiteActivity) this.second;
                    Intrinsics.f(testSuiteView, "this$0");
                    ViewGroup container = testSuiteView.c;
                    // The inner view d goes into container c before c is added to the activity's
                    // container.
                    if (container != null) {
                        container.addView(testSuiteView.d);
                    }
                    activity.getContainer().addView(testSuiteView.c);
                    return;
                }
            default:
                {
                    PlayerListenerRegistry registry = (PlayerListenerRegistry) this.first;
                    PlayerConstants$PlaybackRate playbackRate = (PlayerConstants$PlaybackRate) this.second;
                    Intrinsics.f(registry, "this$0");
                    Intrinsics.f(playbackRate, "$playbackRate");
                    // Every registered listener receives the registry's instance along with the
                    // new rate.
                    Iterator<PlaybackRateListener> iterator = registry.callbacks.getListeners().iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onPlaybackRateChange(registry.callbacks.getInstance(), playbackRate);
                    }
                    return;
                }
        }
    }
}
