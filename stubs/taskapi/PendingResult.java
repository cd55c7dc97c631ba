// Stand-in for Google Play services' Task (not served on this build).
package taskapi;

public class PendingResult {
}
