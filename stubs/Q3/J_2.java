// Stand-in for Google Play services internals (not served): obfuscated class J_2, only the members this code uses.
package Q3;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class J_2 {
    public J_2(Object... args) {
    }

    public ReentrantLock x;

    public C_2 H;

    public Object E;

    public Object F;

    public Object A;

    public Object G;

    public Object z;

    public Condition y;

    public Map C;

    public Client J;

    public static class Client {
        public Set M;
    }
}
