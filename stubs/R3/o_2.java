// Stand-in for Google Play services' internal service request parcel (not served): only the members this app's code
// calls.
package R3;

import android.os.Parcel;

public class o_2 {
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
