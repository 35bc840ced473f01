/*
 * Rebuilds a zzy from a parcel that holds fields tagged by id, read until the end position given
 * for the object. Fields can arrive in any order, and a missing field keeps its default.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zzy;
import com.google.android.gms.cast.zzam;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ReceiverStatusCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned end position bounds the loop below, so reading stops at this object's data.
        int end = SafeParcelReader.p(parcel);
        // Defaults for absent fields: 0.0 for the doubles, false, 0 for the ints, and null for the
        // objects.
        double d = 0.0d;
        double d2 = 0.0d;
        boolean z = false;
        int i = 0;
        int i2 = 0;
        ApplicationMetadata applicationMetadata = null;
        zzam extra = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header
            switch ((char) header) {
                // For example, a header of 0x00100002 becomes 2 after the char cast, so its value
                // is stored in d2.
                case 2:
                    d2 = SafeParcelReader.j(parcel, header);
                    break;
                case 3:
                    z = SafeParcelReader.i(parcel, header);
                    break;
                case 4:
                    i = SafeParcelReader.l(parcel, header);
                    break;
                case 5:
                    applicationMetadata = SafeParcelReader.c(parcel, header, ApplicationMetadata.CREATOR);
                    break;
                case 6:
                    i2 = SafeParcelReader.l(parcel, header);
                    break;
                case 7:
                    extra = SafeParcelReader.c(parcel, header, zzam.CREATOR);
                    break;
                case 8:
                    d = SafeParcelReader.j(parcel, header);
                    break;
                default:
                    // Ids without a case are passed to o along with their header.
                    SafeParcelReader.o(parcel, header);
                    break;
            }
        }
        // Called once the loop has reached end, with that same end position.
        SafeParcelReader.h(parcel, end);
        // Argument order differs from id order: field 2 goes first and field 8 goes last.
        return new zzy(d2, z, i, applicationMetadata, i2, extra, d);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzy[i];
    }
}
