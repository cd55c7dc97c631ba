// Stand-in for a Firebase measurement internal component (not served): only the members this app's code reads.
package app.measurement;

public class ServiceComponent {
    public Object host;
}
