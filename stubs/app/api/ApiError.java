// Stand-in for Google Play services' ApiException (play-services-base is not on the build): only the members this app's
// code reads.
package app.api;

public class ApiError extends Exception {
    public Status status = new Status();

    public static class Status {
        public int code;
    }
}
