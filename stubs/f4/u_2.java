// Stand-in for the User Messaging Platform's screen cutout rectangle (not served): only the members this app's code
// calls.
package f4;

public class u_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}
