// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class b_2, only the members this code uses.
package c6;

public class b_2 {
    public b_2(Object... args) {
    }

    public enum c_2 {
        VANILLA_PAYLOAD, EXPERIMENTAL_PAYLOAD
    }

    public interface Window {
        long B();

        long y();

        String z();
    }

    public c_2 C() {
        return null;
    }

    public Window F() {
        return null;
    }

    public Window A() {
        return null;
    }

    public boolean B() {
        return false;
    }

    public b_2 y() {
        return this;
    }

    public com.google.protobuf.x_2.c_2 E() {
        return null;
    }
}
