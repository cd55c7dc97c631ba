// Stand-in for lifecycle-process's ProcessLifecycleOwner internals (not on the build): only the members this code uses.
package androidx.lifecycle;

public class w_2 {
    public int y;
    public int x;
    public boolean z;
    public boolean A;
    public p_2 C;
}
