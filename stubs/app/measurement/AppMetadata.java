// Stand-in for Firebase measurement's AppMetadata parcel (not served): only the members this app's code uses.
package app.measurement;

import android.os.Parcelable;

public class AppMetadata {
    public static final Parcelable.Creator<AppMetadata> CREATOR = null;
    public String packageName;
}
