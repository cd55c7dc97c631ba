// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class MessageStreamManager, only the members this code uses.
package inapp;

public class MessageStreamManager {
    public MessageStreamManager(Object... args) {
    }

    public inapp.ImpressionStore impressionStore;
}
