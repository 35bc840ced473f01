/*
 * Defines a Binder interface with a single one-way call that delivers an array of table names.
 * Stub unpacks incoming transactions and calls onInvalidated, while Proxy2 packs the array and
 * sends it through a remote IBinder. Both sides use the same descriptor string, which the
 * receiving side checks before acting on a call.
 */
package app.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InvalidationCallback extends IInterface {
    void onInvalidated(String[] strArr) throws RemoteException;

    public static abstract class Stub extends Binder implements InvalidationCallback {
        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 to 16777215 are the range for user-defined calls, and only those must begin
            // with the descriptor token; enforceInterface throws SecurityException if the sender
            // wrote a different one.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
            }
            // interface descriptor query
            if (code == 1598968902) {
                reply.writeString("androidx.room.IMultiInstanceInvalidationCallback");
                return true;
            }
            // Code 1 is the only defined call, and it writes no reply because callers send it
            // one-way.
            if (code == 1) {
                onInvalidated(data.createStringArray());
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object directly to
            // callers in the same process.
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        public static final class Proxy2 implements InvalidationCallback {
            public IBinder binder;

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.binder;
            }

            public Proxy2(IBinder remote) {
                this.binder = remote;
            }

            @Override
            public final void onInvalidated(String[] tables) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    _data.writeStringArray(tables);
                    // Flag 1 is FLAG_ONEWAY, so transact returns without waiting for the receiver
                    // and no reply parcel is needed.
                    this.binder.transact(1, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
