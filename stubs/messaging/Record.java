// Stand-in for a Firebase messaging record (not served): only the members this code uses.
package messaging;

public interface Record {
    String getName();

    Record getDetails();
}
