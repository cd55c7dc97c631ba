// Stand-in for Firebase measurement's EventParcel (not served): only the members this app's code calls.
package app.measurement;

import android.os.Parcelable;

public class EventParcel {
    public static final Parcelable.Creator<EventParcel> CREATOR = null;
}
