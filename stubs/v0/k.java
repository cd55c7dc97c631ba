// Stand-in for media3-exoplayer's AudioRendererEventListener internals (its dispatcher's listener is private in the served package).
package v0;

public class k {
    public static class a_2 {
        public t0.E_2.b_2 b;
    }
}
