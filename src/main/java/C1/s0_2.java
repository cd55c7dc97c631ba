/*
 * Stores two indices and, when invoked, maps each one through the stub's Z3 for the controller and
 * player before passing both to E.
 */
package C1;

import androidx.media3.session.MediaSession;

public final class s0_2 implements v1_2.b_2 {

    public final v1_2 x;
    public final int y;
    public final int z;
    public s0_2(v1_2 outer, int s, int e) {
        this.x = outer;
        this.y = s;
        this.z = e;
    }
    @Override
    public final void e(y1_2 y1, MediaSession.ControllerInfo e2) {
        v1_2 stub = this.x;
        y1.E(stub.Z3(e2, y1, this.y), stub.Z3(e2, y1, this.z));
    }
}
