// Stand-in for Firebase measurement's stored user property (not served): only the members this app's code calls.
package app.measurement;

public class RawUserProperty {
    public String name;
}
