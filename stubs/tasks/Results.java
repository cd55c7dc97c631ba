// Stand-in for Google Play services' Tasks (not served on this build): only the members this app's code calls.
package tasks;

public class Results {
    public static PendingResult forException(Exception e) {
        PendingResult result = new PendingResult();
        result.exception = e;
        return result;
    }
}
