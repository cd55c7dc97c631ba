// Stand-in for the User Messaging Platform's internal a_2 (not served): only the members this app's code calls.
package C5;

public class a_2 {
}
