// Stand-in for Firebase measurement's app instance state parcel (not served): only the members this app's code calls.
package app.measurement;

import android.os.Parcel;

public class AppInstanceState {
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
