// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class l0_2 (a stored string), only the members this code uses.
package app.measurement;

public class l0_2 {
    public String a() {
        return null;
    }

    public void b(String value) {
    }
}
