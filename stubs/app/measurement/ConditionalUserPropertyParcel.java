// Stand-in for Firebase measurement's ConditionalUserPropertyParcel (not served): only the members this app's code calls.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.BaseParcelable;

public class ConditionalUserPropertyParcel extends BaseParcelable {
    public static final Parcelable.Creator<ConditionalUserPropertyParcel> CREATOR = null;
    public String packageName;
    public UserPropertyParcel property;

    public ConditionalUserPropertyParcel(ConditionalUserPropertyParcel other) {
        this.packageName = other.packageName;
        this.property = other.property;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
