// Stand-in for Google Play services' GoogleApiClient.OnConnectionFailedListener and RemoteCall (not served): only the
// members this app's code calls.
package Q3;

public interface W_2 {
    void e(O3.b_2 result);

    void t(Object source, Object taskSource);
}
