/*
 * Runs one of several deferred callbacks chosen by id, casting two untyped arguments per branch.
 * Most branches forward a value to a listener: an exception, a buffer, an ad click, an error
 * message for the cutter screen, or a player error fanned out to every registered listener. Id 3
 * completes one pending codec flush under the callback's lock, id 5 fulfils a deferred provider
 * once, and id 6 runs a script through loadUrl. The arguments given at construction must match the
 * types the chosen id casts to.
 */
package app.internal;

import com.ironsource.dc;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdInteractionListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.Mp3CutterActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants$PlayerError;

import buffer.AudioBuffer;
import codec.CodecCallback;
import components.DeferredProvider;
import cutter.CutterConfig;
import inject.Deferred;
import inject.PendingResult;
import listener.PlayerListener;
import player.PlayerListenerRegistry;
import render.RenderListener;
import util.Util;

import java.util.Iterator;

public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the branch in run() and thereby the types first and second must have.
     */
    public final int id;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                androidx.activity.h_2.e(this.first);
                // always fails: the captured receiver is null
                throw null;
            case 1:
                com.google.android.exoplayer2.audio.a_2.a_3 audioDispatcher = (com.google.android.exoplayer2.audio.a_2.a_3) this.first;
                Exception exception = (Exception) this.second;
                com.google.android.exoplayer2.audio.a_2 audioListener = audioDispatcher.b;
                int sdkInt = Util.SDK_INT;
                audioListener.T(exception);
                return;
            case 2:
                com.google.android.exoplayer2.drm.b_2.a_2 drmDispatcher = (com.google.android.exoplayer2.drm.b_2.a_2) this.first;
                ((com.google.android.exoplayer2.drm.b_2) this.second).v(drmDispatcher.a, drmDispatcher.b);
                return;
            case 3:
                CodecCallback callback = (CodecCallback) this.first;
                Runnable runnable = (Runnable) this.second;
                synchronized (callback.lock) {
                    // Once the callback is released, late flush completions are ignored and the
                    // counter is left as it is.
                    if (!callback.released) {
                        // Each run completes one outstanding flush, and only the completion that
                        // brings the counter to zero does any work; with two flushes queued, the
                        // first run leaves 1 and returns, and the second reaches 0.
                        long j = callback.pendingFlushes - 1;
                        callback.pendingFlushes = j;
                        if (j <= 0) {
                            // A negative count means more completions than requested flushes; this
                            // is stored in pendingException rather than thrown, leaving it for
                            // whoever reads that field.
                            if (j < 0) {
                                IllegalStateException e = new IllegalStateException();
                                // Taking the same lock again here does not block, because Java
                                // monitors are reentrant.
                                synchronized (callback.lock) {
                                    callback.pendingException = e;
                                }
                            } else {
                                // State is reset before the runnable runs; its exceptions are
                                // stored rather than propagated, IllegalStateException as it is
                                // and anything else wrapped in one, so this branch only ever
                                // stores an IllegalStateException.
                                callback.resetState();
                                try {
                                    runnable.run();
                                } catch (IllegalStateException e) {
                                    synchronized (callback.lock) {
                                        callback.pendingException = e;
                                    }
                                } catch (Exception e) {
                                    IllegalStateException wrapped = new IllegalStateException(e);
                                    synchronized (callback.lock) {
                                        callback.pendingException = wrapped;
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            case 4:
                RenderListener.Dispatcher renderDispatcher = (RenderListener.Dispatcher) this.first;
                AudioBuffer audioBuffer = (AudioBuffer) this.second;
                RenderListener renderListener = renderDispatcher.listener;
                int sdkLevel = Util.SDK_INT;
                renderListener.onBuffer(audioBuffer);
                return;
            case 5:
                DeferredProvider provider = (DeferredProvider) this.first;
                PendingResult pendingResult = (PendingResult) this.second;
                // The provider takes a single result; a second call finds delegate no longer EMPTY
                // and throws.
                if (provider.delegate != DeferredProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Deferred.Handler handler;
                // The handler is read and cleared in the same locked step that installs the
                // result, then invoked after the lock is released, so its code does not run while
                // holding the provider's monitor.
                synchronized (provider) {
                    handler = provider.handler;
                    provider.handler = null;
                    provider.delegate = pendingResult;
                }
                handler.onAvailable(pendingResult);
                return;
            case 6:
                dc controller = (dc) this.first;
                String script = (String) this.second;
                controller.c.loadUrl("javascript:" + script);
                return;
            case 7:
                LevelPlayNativeAd nativeAd = (LevelPlayNativeAd) this.first;
                AdInfo adInfo = (AdInfo) this.second;
                NativeAdInteractionListener nativeAdInteractionListener = nativeAd.c;
                // With no interaction listener set, the click is dropped without any report.
                if (nativeAdInteractionListener != null) {
                    nativeAdInteractionListener.onAdClicked(nativeAd, adInfo);
                    return;
                }
                return;
            case 8:
                Mp3CutterActivity activity = (Mp3CutterActivity) this.first;
                String err = (String) this.second;
                int cutterMode = CutterConfig.mode;
                int requestCode = Mp3CutterActivity.requestCode;
                // A fresh Exception is created only to go with the message; it carries no stack or
                // cause from the failure being reported.
                activity.showError(new Exception(), err);
                return;
            default:
                PlayerListenerRegistry registry = (PlayerListenerRegistry) this.first;
                PlayerConstants$PlayerError playerError = (PlayerConstants$PlayerError) this.second;
                // Every registered listener receives the same error and the owner's instance, in
                // the iteration order of the returned collection.
                Iterator<PlayerListener> it = registry.owner.getListeners().iterator();
                while (it.hasNext()) {
                    it.next().onError(registry.owner.getInstance(), playerError);
                }
                return;
        }
    }
}
