/*
 * Receives incoming binder transactions from the device controller and turns each transaction code
 * into one CastServiceListener callback. Arguments are read from the parcel in the order the
 * sender wrote them, so the read order inside each case must match the sender's.
 */
package app.cast;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzy;

import cast.internal.BinderStub;
import cast.internal.ParcelHelper;

public abstract class CastDeviceControllerListenerStub extends BinderStub implements CastServiceListener {
    public CastDeviceControllerListenerStub() {
        super("com.google.android.gms.cast.internal.ICastDeviceControllerListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        // Each case reads exactly its own arguments and returns true, for example code 7 reads one
        // int and passes it to onStatusCode.
        switch (i) {
            case 1:
                onMuteChanged(parcel.readInt());
                return true;
            case 2:
                // The call reads its arguments left to right: metadata, two strings, then an int
                // that becomes true for any nonzero value.
                onApplicationConnected(ParcelHelper.readParcelable(parcel, ApplicationMetadata.CREATOR), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
                return true;
            case 3:
                onApplicationStatusChanged(parcel.readInt());
                return true;
            case 4: {
                // The transmitted values are read and discarded
                parcel.readString();
                parcel.readDouble();
                int marker = ParcelHelper.initMarker;
                parcel.readInt();
                onApplicationDisconnected();
                return true;
            }
            case 5:
                onMessageReceived(parcel.readString(), parcel.readString());
                return true;
            case 6:
                onDataReceived(parcel.readString(), parcel.createByteArray());
                return true;
            case 7:
                onStatusCode(parcel.readInt());
                return true;
            case 8:
                onInputChanged(parcel.readInt());
                return true;
            case 9:
                onVolumeUpdated(parcel.readInt());
                return true;
            case 10:
                // The leading string has to be consumed so the following readLong starts at the
                // right parcel position, even though its value is dropped; case 11 does the same.
                parcel.readString();
                onActivityFailedToReply(parcel.readLong(), parcel.readInt());
                return true;
            case 11:
                parcel.readString();
                onActivityRepliedSuccessfully(parcel.readLong());
                return true;
            case 12:
                onApplicationInfoReceived(ParcelHelper.readParcelable(parcel, zza.CREATOR));
                return true;
            case 13:
                onDeviceStatusChanged(ParcelHelper.readParcelable(parcel, zzy.CREATOR));
                return true;
            case 14:
                onStandbyChanged(parcel.readInt());
                return true;
            case 15:
                onErrorCode(parcel.readInt());
                return true;
            // Codes outside 1 to 15 return false, so they count as not handled here.
            default:
                return false;
        }
    }
}
