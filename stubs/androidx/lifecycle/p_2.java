// Stand-in for lifecycle-runtime's LifecycleRegistry as seen by this code: only the members this code uses.
package androidx.lifecycle;

public class p_2 {
    public void f(Lifecycle.Event event) {
    }
}
