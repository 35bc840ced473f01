/*
 * Completes a Play services task with whatever Bundle arrives through onBundleReceived, null
 * included. A task completes only once, so a second delivery makes setResult throw.
 */
package app.cast;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class StartTaskCallback extends BundleCallbackStub {
    public final TaskCompletionSource taskSource;

    public StartTaskCallback(final TaskCompletionSource taskSource) {
        super();
        this.taskSource = taskSource;
    }

    @Override
    public final void onBundleReceived(final Bundle bundle) {
        this.taskSource.setResult(bundle);
    }
}
