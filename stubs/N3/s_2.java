// Stand-in for Google Play services' messenger IPC connection (not served): only the members this app's code uses.
package N3;

import java.util.concurrent.Executor;

public class s_2 {
    public int x;
    public t_2 z;
    public final Client C = new Client();

    public void a(int code, String message) {
    }

    public static class Client {
        public Executor b;
    }
}
