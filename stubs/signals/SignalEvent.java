// Stand-in for obfuscated library internals (not served): obfuscated class SignalEvent, only the members this code uses.
package signals;

public class SignalEvent {
    public SignalEvent(Object... args) {
    }
}
