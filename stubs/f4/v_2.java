// Stand-in for the User Messaging Platform's consent request (not served): only the members this app's code calls.
package f4;

import java.util.List;
import java.util.Map;

public class v_2 {
    public String a;
    public com.google.android.gms.internal.ads.AT b;
    public String c;
    public Boolean d;
    public Map e;
    public com.google.android.gms.internal.ads.gm f;
    public G9.h_2 g;
    public E3.n_2 h;
    public List i;
}
