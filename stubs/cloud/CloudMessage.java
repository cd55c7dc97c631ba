// Stand-in for Google Play services' CloudMessage (not served): only the members this app's code reads.
package cloud;

import android.content.Intent;

public class CloudMessage {
    public Intent intent;
}
