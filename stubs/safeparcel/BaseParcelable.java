// Stand-in for Google Play services' AbstractSafeParcelable (play-services-basement is not on the build): only the
// members this app's code calls.
package safeparcel;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
