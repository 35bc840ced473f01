/*
 * Serves as a player listener event, a selection event and a background check, all sharing the
 * owner and payload fields. invoke picks the listener callback by kind. applySelection resolves
 * the flagged ids against the collector's moments before signalling onEvents. execute asks the
 * uploader's store whether the target has pending events.
 */
package app.callbacks;

import android.util.SparseArray;

import analytics.EventCollector;
import analytics.PlaybackListener;

import sync.Guard;

import transport.TransportTarget;

import util.Flags;
import util.ListenerList;

/**
 * Listener event and background action; {@code kind} selects which callback {@link #invoke} makes.
 */
public final class SelectionTask implements Guard.Action, ListenerList.FinishedEvent, ListenerList.Event {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public SelectionTask(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Requires owner to be an EventCollector; kind is not read here.
     */
    @Override
    public final void applySelection(Object mediaPeriod, Flags trackSelections) {
        EventCollector editionChooser = (EventCollector) owner;
        PlaybackListener mergingMediaPeriod = (PlaybackListener) mediaPeriod;

        SparseArray<PlaybackListener.Moment> suitableTracks = editionChooser.moments;
        SparseArray<PlaybackListener.Moment> choosenTracks = new SparseArray<PlaybackListener.Moment>(trackSelections.size());
        // Each flag id is looked up in moments; for example, flags 2 and 5 copy the moments at
        // keys 2 and 5. An id with no moment makes getClass throw before onEvents is reached.
        for (int i = 0; i < trackSelections.size(); i++) {
            int codeId = trackSelections.get(i);
            PlaybackListener.Moment mediaFormat = suitableTracks.get(codeId);
            mediaFormat.getClass();
            choosenTracks.append(codeId, mediaFormat);
        }
        mergingMediaPeriod.onEvents();
    }

    @Override
    public final void invoke(Object chosenMediaPeriod) {
        switch (kind) {
            case 5: {
                PlaybackListener chosenEdition = (PlaybackListener) chosenMediaPeriod;
                chosenEdition.onSeekStarted();
                break;
            }

            case 4: {
                PlaybackListener chosenEdition = (PlaybackListener) chosenMediaPeriod;
                chosenEdition.onPlayerReleased();
                break;
            }

            case 3: {
                PlaybackListener chosenEdition = (PlaybackListener) chosenMediaPeriod;
                chosenEdition.onAudioEnabled();
                // onAudioEnabled is called before onDecoderEnabled.
                chosenEdition.onDecoderEnabled();
                break;
            }

            case 2: {
                PlaybackListener chosenEdition = (PlaybackListener) chosenMediaPeriod;
                chosenEdition.onSeekProcessed();
                break;
            }

            // Any kind other than 2 to 5 reports that DRM keys were loaded.
            default: {
                PlaybackListener chosenEdition = (PlaybackListener) chosenMediaPeriod;
                chosenEdition.onDrmKeysLoaded();
                break;
            }
        }
    }

    @Override
    public final Object execute() {
        EventUploader owner = (EventUploader) this.owner;
        TransportTarget request = (TransportTarget) this.payload;
        // The result of hasPendingEvents is returned unchanged as the action's value.
        return owner.store.hasPendingEvents(request);
    }
}
