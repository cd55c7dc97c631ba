// Stand-in for a media3 listener event lambda with an int value (not public in the served package): only the members this code uses.
package app.dispatch;

public final class IntValueConsumer {
    public IntValueConsumer(int value) {
    }
}
