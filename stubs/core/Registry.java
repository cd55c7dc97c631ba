// Stand-in for an obfuscated Firebase In-App Messaging listener registry (not served): only the members this code uses.
package core;

public class Registry {
    public static class Entry {
    }
}
