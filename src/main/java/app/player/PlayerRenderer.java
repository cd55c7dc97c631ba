/*
 * Adapts a delegate built in the constructor to the i0_2 renderer interface. The constructor
 * passes 18 to BaseRenderer and hands the exoPlayerImpl, the event looper and Media3's default
 * metadata decoder factory to the delegate. Most calls go straight to the delegate with their
 * arguments unchanged, and several queries read its public fields directly. A few methods answer
 * without it.
 */
package app.player;

import app.base.BaseRenderer;

import L0.e_2;

import android.os.Looper;

import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.MediaClock;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.RendererConfiguration;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.metadata.MetadataDecoderFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.SampleStream;

import app.dispatch.UtilityDispatcher;

import kotlin.jvm.internal.Intrinsics;

import t0.E_2;
import t0.i0_2;
import t0.j0_2;

public final class PlayerRenderer extends BaseRenderer implements i0_2 {
    public final e_2 player;

    public PlayerRenderer(E_2.b_2 exoPlayerImpl, Looper eventLooper) {
        super(18);
        MetadataDecoderFactory source = MetadataDecoderFactory.DEFAULT;
        // checkNotNullExpressionValue throws if DEFAULT is null, so the delegate never receives a
        // null factory.
        Intrinsics.checkNotNullExpressionValue(source, "DEFAULT");
        this.player = new e_2(
                exoPlayerImpl,
                eventLooper,
                source
        );
    }

    @Override
    public final boolean G(long positionUs) {
        return false;
    }

    @Override
    public final MediaClock H() {
        // getClass() only dereferences player, so a null delegate throws NullPointerException;
        // otherwise no media clock is supplied.
        this.player.getClass();
        return null;
    }

    @Override
    public final void b() {
        this.player.b();
    }

    @Override
    public final void q() {
    }

    @Override
    public final void F(
        RendererConfiguration rendererConfiguration,
        Format[] formatArr,
        SampleStream sampleStream,
        long positionUs,
        boolean joining,
        boolean mayRenderStartOfStream,
        long startPositionUs,
        long offsetUs,
        MediaSource.MediaPeriodId periodId
    ) throws ExoPlaybackException {
        // These checks throw, labelled p0, p2 and p8, if the configuration, stream or period id is
        // null; formatArr is not checked and reaches the delegate as given.
        Intrinsics.checkNotNullParameter(rendererConfiguration, "p0");
        Intrinsics.checkNotNullParameter(sampleStream, "p2");
        Intrinsics.checkNotNullParameter(periodId, "p8");
        this.player.F(
            rendererConfiguration,
            formatArr,
            sampleStream,
            positionUs,
            joining,
            mayRenderStartOfStream,
            startPositionUs,
            offsetUs,
            periodId
        );
    }

    @Override
    public final SampleStream A() {
        // Reads the delegate's F field rather than calling a method, so the result is whatever
        // that field holds at call time.
        return this.player.F;
    }

    @Override
    public final int i() {
        return this.player.y;
    }

    @Override
    public final void z(int messageType, Object message) {
        // messageType and message are both ignored; the only effect is the dereference of player.
        this.player.getClass();
    }

    @Override
    public final j0_2 v() {
        this.player.getClass();
        // The delegate itself is returned as the j0_2 value.
        return this.player;
    }

    @Override
    public final boolean m() {
        return this.player.m();
    }

    @Override
    public final void C() throws M9.c_2 {
        this.player.C();
    }

    @Override
    public final long n(long positionUs, long elapsedRealtimeUs) {
        // Both timing arguments are ignored; the interval comes from UtilityDispatcher, based on
        // this renderer alone.
        return UtilityDispatcher.pollIntervalFor(this);
    }

    @Override
    public final void j(long positionUs, long elapsedRealtimeUs) {
        this.player.j(positionUs, elapsedRealtimeUs);
    }

    @Override
    public final void o(
        Format[] formatArr, SampleStream sampleStream, long startPositionUs, long offsetUs, MediaSource.MediaPeriodId periodId
    ) {
        Intrinsics.checkNotNullParameter(periodId, "p4");
        this.player.o(formatArr, sampleStream, startPositionUs, offsetUs, periodId);
    }

    @Override
    public final void reset() {
        this.player.reset();
    }

    @Override
    public final void p(boolean flag, long positionUs) throws ExoPlaybackException {
        // The arguments reach V reordered: positionUs first, a fixed false second, and flag last.
        this.player.V(positionUs, false, flag);
    }

    @Override
    public final void r() {
        // E reads the same K field, so E returns true after r() unless the delegate changes K
        // again.
        this.player.K = true;
    }

    /**
     * Speed changes are ignored.
     */
    @Override
    public final void w(float currentSpeed, float targetSpeed) {
    }

    @Override
    public final void start() {
        this.player.start();
    }

    @Override
    public final void stop() {
        this.player.stop();
    }

    @Override
    public final void l(int index, PlayerId playerId, Clock clock) {
        Intrinsics.checkNotNullParameter(clock, "p2");
        this.player.l(index, playerId, clock);
    }

    @Override
    public final void u(Timeline value) {
        Intrinsics.checkNotNullParameter(value, "p0");
        this.player.u(value);
    }

    @Override
    public final boolean d() {
        // Answers from the delegate's f0 field, not from a method call.
        return this.player.f0;
    }

    @Override
    public final boolean e() {
        return this.player.e();
    }

    @Override
    public final int getState() {
        // The state is the delegate's raw E field.
        return this.player.E;
    }

    @Override
    public final long D() {
        return this.player.J;
    }

    @Override
    public final boolean E() {
        return this.player.K;
    }

    @Override
    public final void g() {
        this.player.g();
    }

}
