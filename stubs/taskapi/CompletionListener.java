// Stand-in for Google Play services' OnCompleteListener (not served on this build).
package taskapi;

public interface CompletionListener {
    void onComplete(PendingResult result);
}
