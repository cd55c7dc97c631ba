// Stand-in for media3-session's internal PlayerWrapper (not public in the served package).
package C1;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;

import java.util.List;

/**
 * Imitates media3's PlayerWrapper; its own methods do nothing or return 0, 1, false or null, while
 * inherited ForwardingPlayer calls still reach the wrapped player.
 */
public class y1_2 extends ForwardingPlayer {
    public y1_2(Player player) {
        super(player);
    }

    public void F0(boolean flag) {
    }

    public void z0(int value) {
    }

    public void G0(int value) {
    }

    public void x0(int value) {
    }

    public void J0(int index, List items) {
    }

    public int W() {
        return 0;
    }

    public long r0() {
        return 0L;
    }

    public boolean X(int command) {
        return false;
    }

    public MediaItem O0() {
        return null;
    }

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
