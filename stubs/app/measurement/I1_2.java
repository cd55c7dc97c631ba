// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class I1_2 (lifecycle tracker), only the members this code uses.
package app.measurement;

public class I1_2 {
    public boolean B;
    public Object y;
    public K1_2 D;
    public final Timer C = new Timer();

    public void B() {
    }

    public U_2 j() {
        return new U_2();
    }

    public Storage z() {
        return new Storage();
    }

    public P0_2 C() {
        return new P0_2();
    }

    public static class Storage {
        public final Flag R = new Flag();
    }

    public static class Timer {
        public void a() {
        }
    }

    public static class Flag {
        public void a(boolean value) {
        }
    }
}
