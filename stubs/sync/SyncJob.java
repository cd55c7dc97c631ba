// Stand-in for Firebase Cloud Messaging's SyncTask (not served): only the members this code uses.
package sync;

public class SyncJob {
    public static void execute(SyncJob job) {
    }
}
