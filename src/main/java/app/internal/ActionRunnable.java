/*
 * Runs one of several deferred callbacks chosen by id, casting three untyped arguments to whatever
 * that branch expects. Ids 1 and 3 pass a format and a decoder evaluation to a receiver, each
 * calling a no-argument method on it before the call that takes the values. Id 2 hands an
 * exception to the second argument together with two fields of the first. Any other id builds a
 * javascript: URL and loads it into a WebView. The creator must supply arguments of the matching
 * types for the chosen id, or the casts throw ClassCastException.
 */
package app.internal;

import android.webkit.WebView;

import java.util.List;

import collections.CollectionUtils;
import decoder.DecoderEvaluation;
import render.RenderListener;
import util.Util;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run() and so decides how first, second and third are cast; the same
     * field holds different types under different ids.
     */
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String joinedArgs;
        switch (this.id) {
            case 1:
                com.google.android.exoplayer2.audio.a_2.a_3 audioDispatcher = (com.google.android.exoplayer2.audio.a_2.a_3) this.first;
                com.google.android.exoplayer2.n audioFormat = (com.google.android.exoplayer2.n) this.second;
                DecoderEvaluation audioEvaluation = (DecoderEvaluation) this.third;
                int sdkInt = Util.SDK_INT;
                audioDispatcher.b.i();
                audioDispatcher.b.G(audioFormat, audioEvaluation);
                return;
            case 2:
                com.google.android.exoplayer2.drm.b_2.a_2 drmDispatcher = (com.google.android.exoplayer2.drm.b_2.a_2) this.first;
                com.google.android.exoplayer2.drm.b_2 drmListener = (com.google.android.exoplayer2.drm.b_2) this.second;
                Exception exception = (Exception) this.third;
                drmListener.P(drmDispatcher.a, drmDispatcher.b, exception);
                return;
            case 3:
                RenderListener.Dispatcher renderDispatcher = (RenderListener.Dispatcher) this.first;
                com.google.android.exoplayer2.n renderFormat = (com.google.android.exoplayer2.n) this.second;
                DecoderEvaluation renderEvaluation = (DecoderEvaluation) this.third;
                RenderListener renderListener = renderDispatcher.listener;
                int sdkLevel = Util.SDK_INT;
                renderListener.onFormatChanging();
                renderDispatcher.listener.onFormatChanged(renderFormat, renderEvaluation);
                return;
            default:
                WebView webView = (WebView) this.first;
                String function = (String) this.second;
                List stringArgs = (List) this.third;
                StringBuilder sb = new StringBuilder();
                sb.append("javascript:");
                sb.append(function);
                sb.append('(');
                // Elements are joined with commas and placed between the parentheses unquoted, so
                // each must already be valid JavaScript; for function f and elements 1 and 'x',
                // the URL becomes javascript:f(1,'x'), while a bare word would be read as an
                // identifier.
                joinedArgs = CollectionUtils.joinToString(stringArgs, ",", null, null, null, 62);
                sb.append(joinedArgs);
                sb.append(')');
                webView.loadUrl(sb.toString());
                return;
        }
    }
}
