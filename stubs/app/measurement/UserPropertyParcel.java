// Stand-in for Firebase measurement's UserAttributeParcel (not served): only the members this app's code calls.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.BaseParcelable;

public class UserPropertyParcel extends BaseParcelable {
    public static final Parcelable.Creator<UserPropertyParcel> CREATOR = null;

    public UserPropertyParcel(RawUserProperty property) {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
