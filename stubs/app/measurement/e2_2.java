// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class e2_2 (app metadata), only the members this code uses.
package app.measurement;

public class e2_2 {
    public String x;
}
