/*
 * Runs a deferred callback chosen by id: id 0 passes the first argument to a helper and then
 * throws, and every other id reports load data to a source listener together with the dispatcher's
 * index and period id.
 */
package app.internal;

import source.LoadData;
import source.SourceListener;

public final class CallbackRunnable implements Runnable {
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;

    public CallbackRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                androidx.activity.h_2.e(this.first);
                // always fails: the captured receiver is null
                throw null;
            default:
                // For non-zero ids the three arguments must be the dispatcher, the listener and
                // the load data, in that order.
                SourceListener.EventDispatcher dispatcher = (SourceListener.EventDispatcher) this.first;
                SourceListener listener = (SourceListener) this.second;
                LoadData loadData = (LoadData) this.third;
                listener.onLoadData(dispatcher.index, dispatcher.periodId, loadData);
                return;
        }
    }
}
