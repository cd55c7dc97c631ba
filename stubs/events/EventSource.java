// Stand-in for a Firebase internal event publisher (not served): only the members this app's code uses.
package events;

import eventmodel.Event;

public class EventSource {
    public Sink listener;

    public static class Sink {
        public void dispatch(Event event) {
        }
    }

    public interface Listener {
        void onEvent(EventSource source);
    }

    public interface Dispatcher {
        void dispatch(Listener listener, EventSource source);
    }
}
