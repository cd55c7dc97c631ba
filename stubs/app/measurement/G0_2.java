// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class G0_2 (a consent status), only the members this code uses.
package app.measurement;

public enum G0_2 {
    UNINITIALIZED
}
