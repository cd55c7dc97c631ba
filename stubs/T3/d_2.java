// Stand-in for Google Play services' internal service client (not served): only the members this app's code calls.
package T3;

public class d_2 extends R3.b_2 {
}
