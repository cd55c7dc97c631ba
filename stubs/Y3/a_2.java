// Stand-in for Google Play services' IObjectWrapper (not served).
package Y3;

public interface a_2 {
}
