// Stand-in for obfuscated library internals (renamed in the first commit) (not served): obfuscated class PersistedQueue, only the members this code uses.
package messaging;

public class PersistedQueue {
    public PersistedQueue(Object... args) {
    }

    public Object items;

    public Object prefs;

    public Object key;

    public Object separator;
}
