// Stand-in for media3-session's internal PlayerWrapper (not public in the served package).
package C1;

import androidx.media3.common.MediaMetadata;

import java.util.List;

public class y1_2 {
    public void R() {
    }

    public void u0(List items) {
    }

    public void E(int from, int to) {
    }

    public int b() {
        return 1;
    }

    public void M(MediaMetadata metadata) {
    }

    public void h() {
    }

    public void x() {
    }

    public void m0() {
    }

    public void l0() {
    }

    public void z() {
    }

    public void c(androidx.media3.common.PlaybackParameters parameters) {
    }

    public void a() {
    }
}
