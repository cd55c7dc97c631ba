// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class K_2 (a config flag), only the members this code uses.
package app.measurement;

public class K_2<T> {
    public T a(Object appId) {
        return null;
    }
}
