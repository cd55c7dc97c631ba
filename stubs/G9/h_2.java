// Stand-in for the User Messaging Platform's app info of a consent request (not served): only the members this app's
// code calls.
package G9;

public class h_2 {
    public String y;
    public String z;
    public String A;

    public h_2(int kind) {
    }
}
