// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class i_2, only the members this code uses.
package K5;

public class i_2 extends events.Subscription {
    public i_2(Object... args) {
    }

    public Flags b;

    public static class Flags {
        public boolean y;
    }

    public Type a;

    public enum Type {
        CARD, MODAL, BANNER, IMAGE_ONLY
    }
}
