// Stand-in for the User Messaging Platform's debug flag (not served): only the members this app's code calls.
package f4;

public enum t_2 {
    PREVIEWING_DEBUG_MESSAGES
}
