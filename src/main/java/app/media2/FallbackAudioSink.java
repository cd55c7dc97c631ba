package app.media2;

import android.media.AudioDeviceInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import m0.F_2;
import m0.s_2;

import n0.h_2;
import n0.m_2;

import p0.C_2;

import u0.j_2;

import v0.l_2;
import v0.w_2;

/**
 * Forwards to the wrapped sink. On the first failed write it drops the output rate from 48000 to
 * 44100 Hz, reconfigures and retries once until reset. Some calls are no-ops or set fields on the
 * delegate directly.
 */
public final class FallbackAudioSink implements l_2 {
    public final w_2 delegate;
    public boolean fallbackEngaged;
    public l_2.a_2 listener;
    public final SampleRateAdjuster rateAdjuster;

    /**
     * Reapplies sampleRate before g and c and after reset, so a reconfigure or reset of the
     * processor always picks up the latest rate.
     */
    public static final class SampleRateAdjuster implements h_2 {
        public int sampleRate = 48000;
        public final m_2 processor = new m_2();

        @Override
        public boolean a() {
            return processor.a();
        }

        @Override
        public ByteBuffer b() {
            return processor.b();
        }

        @Override
        public void e(ByteBuffer byteBuffer) {
            processor.e(byteBuffer);
        }

        @Override
        public void f() {
            processor.f();
        }

        @Override
        public boolean d() {
            return processor.d();
        }

        @Override
        public h_2.a_2 g(h_2.a_2 format) throws h_2.c_2 {
            int rate = sampleRate;
            m_2 resampler = processor;
            resampler.i(rate);
            return resampler.g(format);
        }

        @Override
        public void c(h_2.b_2 params) {
            int rate = sampleRate;
            m_2 resampler = processor;
            resampler.i(rate);
            resampler.c(params);
        }

        @Override
        public void reset() {
            m_2 resampler = processor;
            resampler.reset();
            resampler.i(sampleRate);
        }

        @Override
        public long h(long value) {
            return processor.h(value);
        }
    }

    public FallbackAudioSink(w_2 delegate, SampleRateAdjuster sampleRateAdjuster) {
        this.delegate = delegate;
        this.rateAdjuster = sampleRateAdjuster;
    }

    @Override
    public final void A() {
    }

    @Override
    public final v0.a_2 B() {
        return v0.a_2.f;
    }

    @Override
    public final void C(m0.c_2 attributes) {
        this.delegate.C(attributes);
    }

    @Override
    public final boolean D(long timestamp, int count, ByteBuffer byteBuffer) {
        try {
            // Saved before the write so the retry can resend any bytes the failed attempt
            // consumed.
            int position = byteBuffer.position();
            try {
                return this.delegate.D(timestamp, count, byteBuffer);
            } catch (l_2.d_2 e) {
                // Rethrows when the exception's x flag is set, when the single fallback is already
                // used, or when x() has not yet supplied the config that a reconfigure needs.
                if (e.x || this.fallbackEngaged || this.listener == null) {
                    throw e;
                }
                // Fall back once to 44.1 kHz output and retry the write
                this.fallbackEngaged = true;
                this.rateAdjuster.sampleRate = 44100;
                this.rateAdjuster.processor.i(44100);
                ((Buffer) byteBuffer).position(position);
                this.delegate.flush();
                try {
                    // This calls the delegate's x, not this class's x, so the rate was set by hand
                    // just above.
                    this.delegate.x(this.listener);
                } catch (l_2.c_2 unused) {
                    // The original write error is reported, and fallbackEngaged stays true, so
                    // later writes will not retry.
                    throw e;
                }
                return this.delegate.D(timestamp, count, byteBuffer);
            }
        } catch (Throwable thrown) {
            // Lets checked sink exceptions leave this method undeclared, with their original type.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void E(int i) {
        this.delegate.E(i);
    }

    @Override
    public final void F(m0.d_2 effectInfo) {
        this.delegate.F(effectInfo);
    }

    @Override
    public final void G(boolean enabled) {
        this.delegate.G(enabled);
    }

    @Override
    public final void a() {
        this.delegate.a();
    }

    @Override
    public final void b() {
        this.delegate.b();
    }

    @Override
    public final void c(m0.F_2 parameters) {
        this.delegate.c(parameters);
    }

    @Override
    public final boolean d() {
        return this.delegate.d();
    }

    @Override
    public final void e() {
        this.delegate.e();
    }

    @Override
    public final m0.F_2 f() {
        return this.delegate.x;
    }

    @Override
    public final void flush() {
        this.delegate.flush();
    }

    @Override
    public final void g(float volume) {
        this.delegate.g(volume);
    }

    @Override
    public final boolean h(m0.s_2 format) {
        return this.delegate.h(format);
    }

    @Override
    public final void i(AudioDeviceInfo audioDeviceInfo) {
        this.delegate.i(audioDeviceInfo);
    }

    @Override
    public final void j(int first, int second) {
    }

    @Override
    public final void k(C_2 clock) {
        this.delegate.k(clock);
    }

    @Override
    public final void l(j_2 playerId) {
        this.delegate.m = playerId;
    }

    @Override
    public final void m() {
        this.delegate.m();
    }

    @Override
    public final boolean n() {
        return this.delegate.n();
    }

    @Override
    public final void o(int i) {
        this.delegate.o(i);
    }

    @Override
    public final long p() {
        return this.delegate.p();
    }

    @Override
    public final void q(int i) {
        // The argument is ignored; the delegate always receives 0.
        this.delegate.q(0);
    }

    @Override
    public final long r(boolean ended) {
        return this.delegate.r(ended);
    }

    @Override
    public final void reset() {
        // Clears the fallback so the next stream tries 48000 Hz again.
        this.fallbackEngaged = false;
        this.rateAdjuster.sampleRate = 48000;
        this.rateAdjuster.processor.i(48000);
        this.delegate.reset();
    }

    @Override
    public final void s() {
        this.delegate.s();
    }

    @Override
    public final int t(m0.s_2 format) {
        return this.delegate.t(format);
    }

    @Override
    public final void u(v0.g_2 options) {
    }

    @Override
    public final void v(long timeUs) {
        this.delegate.J = timeUs;
    }

    @Override
    public final v0.e_2 w(m0.s_2 format) {
        return v0.e_2.d;
    }

    @Override
    public final void x(l_2.a_2 config) throws l_2.c_2 {
        this.listener = config;
        // Once the fallback is engaged, every reconfigure stays at 44100 Hz until reset.
        int rate = this.fallbackEngaged ? 44100 : 48000;
        this.rateAdjuster.sampleRate = rate;
        this.rateAdjuster.processor.i(rate);
        this.delegate.x(config);
    }

    @Override
    public final void y() {
        this.delegate.G = true;
    }

    @Override
    public final void z(l_2.e_2 callback) {
        this.delegate.n = callback;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
