// Stand-in for the User Messaging Platform's SDK info of a consent request (not served).
package E3;

public class n_2 {
    public String x;
}
