package app.player;

import app.base.BaseRenderer;

import J0.N_2;
import J0.w_2;

import L0.d_2;
import L0.e_2;

import android.os.Looper;

import app.dispatch.UtilityDispatcher;

import kotlin.jvm.internal.Intrinsics;

import m0.L_2;
import m0.s_2;

import p0.C_2;

import t0.E_2;
import t0.Q_2;
import t0.i0_2;
import t0.j0_2;
import t0.k0_2;
import t0.l_2;

import u0.j_2;

/**
 * Nearly every call is forwarded to the wrapped player. The exceptions are G, H, q, z, w and n,
 * which are answered here.
 */
public final class PlayerRenderer extends BaseRenderer implements i0_2 {
    public final e_2 player;

    public PlayerRenderer(E_2.b_2 exoPlayerImpl, Looper eventLooper) {
        super(18);
        // The default source is checked for null before it is passed to the player.
        d_2 source = d_2.a;
        Intrinsics.checkNotNullExpressionValue(source, "DEFAULT");
        this.player = new e_2(
                exoPlayerImpl,
                eventLooper,
                source
        );
    }

    @Override
    public final boolean G(long positionUs) {
        // Always false, whatever the position.
        return false;
    }

    @Override
    public final Q_2 H() {
        // getClass only forces a null check on player. Its result is unused.
        this.player.getClass();
        return null;
    }

    @Override
    public final void b() {
        // Forwarded unchanged.
        this.player.b();
    }

    @Override
    public final void q() {
    }

    @Override
    public final void F(
        k0_2 rendererConfiguration,
        s_2[] formatArr,
        N_2 sampleStream,
        long positionUs,
        boolean joining,
        boolean mayRenderStartOfStream,
        long startPositionUs,
        long offsetUs,
        w_2.b_2 periodId
    ) throws l_2 {
        // The p0, p2 and p8 labels name argument positions. formatArr and the other arguments are
        // passed without a check.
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
    public final N_2 A() {
        return this.player.F;
    }

    @Override
    public final int i() {
        return this.player.y;
    }

    @Override
    public final void z(int messageType, Object message) {
        // Both the message type and the message are ignored.
        this.player.getClass();
    }

    @Override
    public final j0_2 v() {
        this.player.getClass();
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
        // The interval comes from the dispatcher, not from the player. Both positions are ignored.
        return UtilityDispatcher.pollIntervalFor(this);
    }

    @Override
    public final void j(long positionUs, long elapsedRealtimeUs) {
        this.player.j((long) (positionUs * 1.0f), elapsedRealtimeUs);
    }

    @Override
    public final void o(
        s_2[] formatArr, N_2 sampleStream, long startPositionUs, long offsetUs, w_2.b_2 periodId
    ) {
        Intrinsics.checkNotNullParameter(periodId, "p4");
        this.player.o(formatArr, sampleStream, startPositionUs, offsetUs, periodId);
    }

    @Override
    public final void reset() {
        this.player.reset();
    }

    @Override
    public final void p(boolean flag, long positionUs) throws l_2 {
        // Argument order differs here: the position comes first, then false, and flag comes last.
        this.player.V(positionUs, false, flag);
    }

    @Override
    public final void r() {
        // After r runs, E reports true, because both use player.K.
        this.player.K = true;
    }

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
    public final void l(int index, j_2 playerId, C_2 clock) {
        Intrinsics.checkNotNullParameter(clock, "p2");
        this.player.l(index, playerId, clock);
    }

    @Override
    public final void u(L_2 value) {
        Intrinsics.checkNotNullParameter(value, "p0");
        this.player.u(value);
    }

    @Override
    public final boolean d() {
        // Reads a player field directly rather than calling a method.
        return this.player.f0;
    }

    @Override
    public final boolean e() {
        return this.player.e();
    }

    @Override
    public final int getState() {
        return this.player.E;
    }

    @Override
    public final long D() {
        // Reads player.J directly.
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
