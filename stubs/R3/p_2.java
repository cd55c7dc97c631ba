// Stand-in for Google Play services' internal Api options (not served): only the members this app's code calls.
package R3;

public class p_2 {
}
