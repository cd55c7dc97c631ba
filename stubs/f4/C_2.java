// Stand-in for the User Messaging Platform's internal C_2 (not served): only the members this app's code calls.
package f4;

public class C_2 {
}
