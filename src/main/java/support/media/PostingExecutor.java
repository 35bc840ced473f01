/*
 * Executor posting each runnable to a Handler; post's result is ignored, so refused tasks are
 * silently dropped.
 */
package support.media;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class PostingExecutor implements Executor {
    public final Handler handler;

    public PostingExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
