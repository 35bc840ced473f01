/*
 * Runs one deferred update whose kind is chosen by action, with target and payload cast to
 * whatever that action expects. Actions 0 and 1 merge incoming status into stored state: each
 * value is compared with the stored one and, when it differs, stored. The listener is then called
 * if the value changed or if this is the first update. Action 2 notifies every listener in a
 * registry, action 3 passes an Intent to a relay's handler, and any other action forwards an
 * UpdateRecord's fields to a handler.
 */
package app.cast;

import android.content.Intent;

import cast.CastApi;
import cast.CastClient;
import cast.ClientListener;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzy;

import events.ListenerRegistry;
import events.RegisteredListener;

import playcore.IntentRelay;
import playcore.UpdateRecord;

import java.util.HashSet;
import java.util.Iterator;

// Posted runnable; action selects which kind of update target and payload carry
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run, 0 to 3 or anything else for the default, and so decides the
     * runtime types that target and payload must have.
     */
    public final int action;
    public final Object target;
    public final Object payload;

    public DispatchTask(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A mismatched action and target type fails with a ClassCastException when the task runs,
        // not when it is built.
        switch (action) {
            case 0: {
                CastDeviceSession session = (CastDeviceSession) target;
                zza applicationInfo = (zza) payload;
                String status = applicationInfo.a;
                boolean z;
                // A new status is stored only when it differs, and the flag records whether the
                // listener must hear about it.
                if (!CastHelpers.equal(status, session.applicationStatus)) {
                    session.applicationStatus = status;
                    z = true;
                } else {
                    z = false;
                }
                CastDeviceSession.LOG.debug("hasChanged=%b, mFirstApplicationStatusUpdate=%b", z, session.firstApplicationStatusUpdate);
                CastApi.Listener listener = session.listener;
                // The first update always notifies, even when the status equals the stored value,
                // for example a stored null and an incoming null.
                if (listener != null && (z || session.firstApplicationStatusUpdate)) {
                    listener.onApplicationStatusChanged();
                }
                // The flag is cleared after the first run, so later updates notify only on a real
                // change.
                session.firstApplicationStatusUpdate = false;
                return;
            }
            case 1: {
                ClientListener clientListener = (ClientListener) target;
                zzy deviceStatus = (zzy) payload;
                CastClient client = clientListener.client;
                ApplicationMetadata metadata = deviceStatus.d;
                // A metadata change is reported at once and does not depend on the first-update
                // flag.
                if (!CastHelpers.equal(metadata, client.applicationMetadata)) {
                    client.applicationMetadata = metadata;
                    client.listener.onApplicationMetadataChanged(metadata);
                }
                double volume = deviceStatus.a;
                boolean volumeChanged;
                // NaN never replaces the stored volume, and changes of 1e-07 or less are treated
                // as equal: 0.5 to 0.50000005 is ignored, while 0.5 to 0.6 stores 0.6.
                if (!Double.isNaN(volume) && Math.abs(volume - client.volume) > 1e-07) {
                    client.volume = volume;
                    volumeChanged = true;
                } else {
                    volumeChanged = false;
                }
                boolean muted = deviceStatus.b;
                // A mute change also sets volumeChanged, so onVolumeChanged covers both the level
                // and the mute state.
                if (muted != client.muted) {
                    client.muted = muted;
                    volumeChanged = true;
                }
                CastClient.LOG.debug("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", volumeChanged, client.firstDeviceStatusUpdate);
                CastApi.Listener volumeListener = client.listener;
                if (volumeListener != null && (volumeChanged || client.firstDeviceStatusUpdate)) {
                    volumeListener.onVolumeChanged();
                }
                Double.isNaN(deviceStatus.g);
                int activeInput = deviceStatus.c;
                boolean activeInputChanged;
                // Active input and standby use the same pattern of storing on change and then
                // notifying on change or on the first update.
                if (activeInput != client.activeInputState) {
                    client.activeInputState = activeInput;
                    activeInputChanged = true;
                } else {
                    activeInputChanged = false;
                }
                CastClient.LOG.debug("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", activeInputChanged, client.firstDeviceStatusUpdate);
                CastApi.Listener inputListener = client.listener;
                if (inputListener != null && (activeInputChanged || client.firstDeviceStatusUpdate)) {
                    inputListener.onActiveInputStateChanged(client.activeInputState);
                }
                int standby = deviceStatus.e;
                boolean standbyChanged;
                if (standby != client.standbyState) {
                    client.standbyState = standby;
                    standbyChanged = true;
                } else {
                    standbyChanged = false;
                }
                CastClient.LOG.debug("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", standbyChanged, client.firstDeviceStatusUpdate);
                CastApi.Listener standbyListener = client.listener;
                if (standbyListener != null && (standbyChanged || client.firstDeviceStatusUpdate)) {
                    standbyListener.onStandbyStateChanged(client.standbyState);
                }
                // statusExtra is stored when it changes, but no listener is told.
                if (!CastHelpers.equal(client.statusExtra, deviceStatus.f)) {
                    client.statusExtra = deviceStatus.f;
                }
                // This is cleared only after all three notifications, so on the first status each
                // listener fires once.
                client.firstDeviceStatusUpdate = false;
                return;
            }
            case 2: {
                ListenerRegistry listenerRegistry = (com.google.android.play.core.assetpacks.b_2) target;
                // Listeners are called while the registry's monitor is held.
                synchronized (listenerRegistry) {
                    // Iterate over a copy so listeners may unregister themselves
                    for (Iterator iterator = new HashSet<>(listenerRegistry.listeners).iterator(); iterator.hasNext();) {
                        RegisteredListener registeredListener = (RegisteredListener) iterator.next();
                        registeredListener.onUpdate();
                    }
                }
                return;
            }
            case 3: {
                IntentRelay relay = (IntentRelay) target;
                Intent intent = (Intent) payload;
                relay.handler.handle(intent);
                return;
            }
            // Any action other than 0 to 3 lands here; the record's fields go to the handler in
            // the order data, code, key.
            default: {
                com.google.android.play.core.assetpacks.o_2 holder = (com.google.android.play.core.assetpacks.o_2) target;
                UpdateRecord record = (UpdateRecord) payload;
                com.google.android.play.core.assetpacks.c_2 handler = holder.a;
                String key = (String) record.key;
                int code = record.code;
                handler.a(record.data, code, key);
                return;
            }
        }
    }

    /**
     * Builds an action-0 task that merges the given application info into the session.
     */
    public DispatchTask(CastDeviceSession castDeviceSession, zza applicationInfo) {
        this.action = 0;
        this.target = castDeviceSession;
        this.payload = applicationInfo;
    }
}
