// Stand-in for obfuscated library internals (renamed in the first commit) (not served): obfuscated class DelayedWorkHandler, only the members this code uses.
package work;

public class DelayedWorkHandler {
    public DelayedWorkHandler(Object... args) {
    }

    public Object state;

    public static Object TAG;

    public Object workId;

    public Object startToken;

    public Object dispatcher;

    public <T> T stopWork(Object... args) {
        return null;
    }
}
