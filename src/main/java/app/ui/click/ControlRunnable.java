/*
 * When posted, calls k() on the stored r_2 target for kind 0, and for any other kind calls start()
 * on that target's field m.
 */
package app.ui.click;

import E1.r_2;

public final class ControlRunnable implements Runnable {
    public final int kind;
    public final r_2 target;

    public ControlRunnable(r_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.k();
                return;
            default:
                this.target.m.start();
                return;
        }
    }
}
