// Stand-in for Google Play services' SafeParcelReader (play-services-basement is not on the build): only the members
// this app's code calls. It reads no object header, so an object reads as empty.
package safeparcel;

import android.os.Parcel;

public final class ParcelReader {
    public static int readHeader(Parcel parcel) {
        return parcel.dataPosition();
    }

    public static void skipField(Parcel parcel, int header) {
    }

    public static int readInt(Parcel parcel, int header) {
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        return parcel.readLong();
    }

    public static String readString(Parcel parcel, int header) {
        return parcel.readString();
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
    }
}
