/*
 * Dispatches listener events and background actions on one shared kind value. invoke sends kinds 3
 * and 4 to the DRM key callbacks, kind 2 to the track listener, and any other kind to the
 * video-enabled and decoder-enabled pair. execute loads a batch for kind 0 and records
 * dropped-event counts for any other kind.
 */
package app.callbacks;

import analytics.PlaybackListener;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.exoplayer2.w;

import java.util.Map;
import java.util.Set;

import player.PlayerState;

import selection.SelectionSet;

import sync.Guard;

import transport.TransportTarget;

import util.ListenerList;

/**
 * Listener event and background action; {@code kind} selects which one runs.
 */
public final class DropReportTask implements Guard.Action, ListenerList.Event {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DropReportTask(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object mediaPeriod) {
        switch (this.kind) {
            case 4: {
                PlaybackListener dataSource = (PlaybackListener) mediaPeriod;
                dataSource.onDrmKeysRemoved();
                break;
            }

            case 3: {
                PlaybackListener dataSource = (PlaybackListener) mediaPeriod;
                dataSource.onDrmKeysRestored();
                break;
            }

            case 2: {
                PlayerState videoFda = (PlayerState) owner;
                SelectionSet format = (SelectionSet) payload;
                w.b_2 eventListener = (w.b_2) mediaPeriod;
                int index = com.google.android.exoplayer2.k_2.H;
                // Passes the player state's trackGroups and the selection set taken from payload.
                eventListener.U(videoFda.trackGroups, format);
                break;
            }

            // Covers every kind except 2, 3 and 4, including 0 and 1. onVideoEnabled is called
            // before onDecoderEnabled.
            default: {
                PlaybackListener dataSource = (PlaybackListener) mediaPeriod;
                dataSource.onVideoEnabled();
                dataSource.onDecoderEnabled();
                break;
            }
        }
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 0: {
                EventUploader backend = (EventUploader) owner;
                TransportTarget request = (TransportTarget) payload;
                return backend.store.loadBatch(request);
            }

            // Any kind other than 0 treats payload as a map from name to Integer count. An empty
            // map records nothing, and a non-Integer value throws.
            default: {
                EventUploader backend = (EventUploader) owner;
                Map events = (Map) payload;
                // getClass throws NullPointerException at once if owner is null.
                backend.getClass();
                for (Map.Entry event : (Set<Map.Entry>) events.entrySet()) {
                    // Each entry becomes one dropped record with the INVALID_PAYLOD reason; for
                    // example, an entry "x"=3 records a count of 3 for "x".
                    backend.metrics.recordDropped(((Integer) event.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) event.getKey());
                }
                break;
            }
        }
        return null;
    }

}
