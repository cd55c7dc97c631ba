// Stand-in for the User Messaging Platform's ConsentInformation (not served): a() is the consent status, always 1
// (not required).
package f4;

public class Z_2 {
    public int a() {
        return 1;
    }
}
