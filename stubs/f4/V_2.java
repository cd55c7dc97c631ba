// Stand-in for the User Messaging Platform's internal Dagger provider (not served): only the members this app's code
// calls.
package f4;

public interface V_2 {
    Object a_6();
}
