package C1;

import android.graphics.Bitmap;

/**
 * Bitmap loader that delegates to another loader and post-processes each result.
 */
public final class I1_2 implements p0.c_2 {

    public final p0.c_2 decoder;
    public final int retryCount;

    public I1_2(p0.c_2 decoder, int retryCount) {
        this.decoder = decoder;
        this.retryCount = retryCount;
    }

    @Override
    public final b5.q_2<Bitmap> a(byte[] data) {
        // The decoder result always goes through the Z0_2 step before it is returned.
        return b5.l_2.H(this.decoder.a(data), new Z0_2(1, this));
    }

    @Override
    public final b5.q_2<Bitmap> b(m0.z_2 request) {
        b5.q_2<Bitmap> f = this.decoder.b(request);
        // A null from the decoder stays null. Only a present result is post-processed.
        return f == null ? null : b5.l_2.H(f, new Z0_2(1, this));
    }
}
