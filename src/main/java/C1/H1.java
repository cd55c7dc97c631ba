package C1;

import android.graphics.Bitmap;

/**
 * Bitmap loader that delegates to another loader and post-processes each result.
 */
public final class H1 implements p0.c_2 {

    public final I1_2 primary;
    public final a5.a_2 fallback;

    public H1(I1_2 primary, a5.a_2 fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public final b5.q_2<Bitmap> a(byte[] data) {
        // Both loaders apply the same M0_2 step to the primary loader's result.
        return b5.l_2.H(this.primary.a(data), new M0_2(3, this));
    }

    @Override
    public final b5.q_2<Bitmap> b(m0.z_2 request) {
        b5.q_2<Bitmap> f = this.primary.b(request);
        // A null from the primary is returned as null, without post-processing.
        return f == null ? null : b5.l_2.H(f, new M0_2(3, this));
    }
}
