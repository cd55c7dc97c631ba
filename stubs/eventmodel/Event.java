// Stand-in for a Firebase internal event (not served).
package eventmodel;

public class Event {
}
