// Stand-in for a Firebase event (not served): only the type is used.
package events;

public class Event {
}
