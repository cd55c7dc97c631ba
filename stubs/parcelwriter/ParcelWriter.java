// Stand-in for Google Play services' SafeParcelWriter (play-services-basement is not on the build): only the members
// this app's code calls. It writes no field headers.
package parcelwriter;

import android.os.Parcel;

public final class ParcelWriter {
    public static int beginObject(Parcel parcel, int id) {
        return parcel.dataPosition();
    }

    public static void writeString(Parcel parcel, int id, String value) {
        parcel.writeString(value);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
    }

    public static void finishObject(Parcel parcel, int start) {
    }
}
