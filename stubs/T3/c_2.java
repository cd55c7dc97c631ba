// Stand-in for Google Play services' internal service Api holder (not served): only the members this app's code
// calls.
package T3;

public final class c_2 {
    public static com.google.android.gms.common.api.a_2<R3.p_2> i;
}
