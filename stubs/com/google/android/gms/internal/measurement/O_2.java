// Stand-in for Firebase measurement's parcel helper (not served): only the members this app's code calls.
package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class O_2 {
    /** Reads a nullable parcelable. */
    public static <T> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** Checks that the whole parcel was read. */
    public static void d(Parcel parcel) {
    }
}
