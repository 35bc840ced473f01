/*
 * Parcelable creator that rebuilds a zza holding one string read from a safe-parcel stream.
 * newArray returns a zza array of the requested length.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringHolderCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(final int n) {
        return new zza[n];
    }
    
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.p(parcel);
        String value = null;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, so header
            // 0x00040002 selects field 2. Any other id goes to SafeParcelReader.o and the loop
            // continues.
            switch ((char)header) {
                default: {
                    SafeParcelReader.o(parcel, header);
                    continue;
                }
                case 2: {
                    value = SafeParcelReader.d(parcel, header);
                    continue;
                }
            }
        }
        SafeParcelReader.h(parcel, end);
        // value stays null when the parcel carries no field 2.
        return new zza(value);
    }
}
