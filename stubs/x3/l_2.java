// Stand-in for Google Mobile Ads' in-app preview request (not served): only the members this app's code reads.
package x3;

import android.content.Context;

public class l_2 {
    public Context a;
    public String d;
    public String e;
}
