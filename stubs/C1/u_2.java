// Stand-in for media3-session's package-private MediaSession.ControllerCb (not public in the served package).
package C1;

import androidx.media3.common.Player;

public final class u_2 {
    public interface d_2 {
        void a(int seq, Player.Commands commands);

        void d(int seq, D1_2 playerInfo, boolean excludeTimeline, boolean excludeTracks, int interfaceVersion);

        default void d0(int seq, int first, int second) {
        }
    }
}
