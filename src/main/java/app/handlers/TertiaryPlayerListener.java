package app.handlers;

import W4.i0_2;

import android.view.View;
import android.widget.Toast;

import t0.p0_2;

import garrilor.app.activity.MultipleScreenActivity;

public final class TertiaryPlayerListener implements m0.G_2.c_2 {

    public final MultipleScreenActivity activity;

    public TertiaryPlayerListener(MultipleScreenActivity a) {
        this.activity = a;
    }

    @Override
    public final void i0() {}

    @Override public final void I0(boolean z) {}
    @Override public final void R(t0.l_2 l) {}
    @Override public final void S(boolean z) {}
    @Override public final void M(m0.F_2 n) {}
    @Override public final void a(m0.V_2 v) {}
    @Override public final void t(int i) {}
    @Override public final void w0(int i, int i2) {}
    @Override public final void Z(m0.A_2 a) {}
    @Override public final void A0(m0.P_2 p) {}
    @Override public final void z0(m0.c_2 c) {}
    @Override public final void E(boolean z) {}
    @Override public final void q(boolean z) {}
    @Override public final void c(int i) {}
    @Override public final void x(o0.b_2 m) {}
    @Override public final void A(int i, m0.G_2.d_2 d, m0.G_2.d_2 d2) {}
    @Override public final void L(int i) {}
    @Override public final void d(int i) {}
    @Override public final void n0(m0.Q_2 q) {}
    @Override public final void m0(int i) {}
    @Override public final void z(m0.L_2 l, int i) {}
    @Override public final void y(m0.G_2.a_2 a) {}
    @Override public final void r0(m0.G_2.b_2 b) {}
    @Override public final void Y(m0.z_2 z) {}
    @Override public final void G(int i, boolean z) {}
    @Override public final void u(boolean z) {}
    @Override public final void H(float f) {}
    @Override public final void p0(m0.z_2 z) {}
    @Override public final void d0(i0_2 e) {}
    @Override public final void c0(int i, m0.x_2 x) {}

    @Override
    public final void i(t0.l_2 playerError) {
        MultipleScreenActivity myActivity = this.activity;
        p0_2 simpleExoPlayer = myActivity.thirdPlayer;
        if (simpleExoPlayer != null) {
            simpleExoPlayer.I(false);
            myActivity.thirdPlayer.stop();
            myActivity.thirdPlayer.F0();
            myActivity.thirdPlayer = null;
        }
        myActivity.thirdLoadingView.setVisibility(View.GONE);
        myActivity.thirdErrorView.setVisibility(View.VISIBLE);
        myActivity.findViewById(2131362815).setVisibility(View.INVISIBLE);
        myActivity.findViewById(2131362476).setVisibility(View.GONE);
        Toast.makeText(myActivity, playerError.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void j0(int i, boolean z) {
        if (i == 3) {
            this.activity.findViewById(2131362815).setVisibility(View.VISIBLE);
            this.activity.thirdControlsView.setVisibility(View.VISIBLE);
            this.activity.findViewById(2131362476).setVisibility(View.VISIBLE);
        }
        if (i == 3) {
            this.activity.thirdLoadingView.setVisibility(View.GONE);
        } else if (i == 2) {
            this.activity.thirdLoadingView.setVisibility(View.VISIBLE);
        }
    }
}
