// Stand-in for Google Play services' internal parcel codec (not served): only the members this app's code calls.
package c4;

public final class c_2 {
    public static int a;
}
