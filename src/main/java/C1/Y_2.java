/*
 * Binds one of four actions to the M held in an n0_2's i, so the action can run later as an
 * n0_2.g_2 callback for a media controller. The action is chosen by a kind code given at
 * construction.
 */
package C1;

import androidx.media3.session.MediaSession;

public final class Y_2 implements n0_2.g_2
{
    public final /* synthetic */ int a;
    public final /* synthetic */ n0_2 b;

    public /* synthetic */ Y_2(final n0_2 owner, final int kind) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public final void a(final MediaSession.ControllerInfo processingContext) {
        // Every branch first calls w() on the owner's M and then one method on its t. Kinds 0, 1
        // and 2 pick x, h and m0. Any other value, including negatives, falls to l0.
        switch (this.a) {
            case 0: {
                final M task = this.b.i;
                task.w();
                task.t.x();
                return;
            }
            case 1: {
                final M task = this.b.i;
                task.w();
                task.t.h();
                return;
            }
            case 2: {
                final M task = this.b.i;
                task.w();
                task.t.m0();
                return;
            }
            default: {
                final M task = this.b.i;
                task.w();
                task.t.l0();
                return;
            }
        }
    }
}
