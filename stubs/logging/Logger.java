// Stand-in for obfuscated library internals (renamed in the first commit) (not served): obfuscated class Logger, only the members this code uses.
package logging;

public class Logger {
    public Logger(Object... args) {
    }

    public static <T> T get(Object... args) {
        return null;
    }
}
