/*
 * Finishes the wrapped task with the Bundle given to onBundleReceived, unchanged and possibly
 * null. A task can be completed only once, so a repeat call throws.
 */
package app.cast;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class StopTaskCallback extends BundleCallbackStub {
    public final TaskCompletionSource taskSource;

    public StopTaskCallback(final TaskCompletionSource taskSource) {
        super();
        this.taskSource = taskSource;
    }

    @Override
    public final void onBundleReceived(final Bundle bundle) {
        this.taskSource.setResult(bundle);
    }
}
