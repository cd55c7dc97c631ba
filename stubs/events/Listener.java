// Stand-in for a Firebase event subscriber (not served): only the members this code uses.
package events;

public interface Listener {
    void handleEvent(Event event);
}
