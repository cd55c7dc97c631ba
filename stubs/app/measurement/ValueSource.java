// Stand-in for Firebase measurement's internal flag value supplier interface (not served): only the members this app's
// code calls.
package app.measurement;

public interface ValueSource {
    Object get();
}
