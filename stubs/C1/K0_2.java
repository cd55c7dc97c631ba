// Stand-in for a media3-exoplayer listener event lambda (ExoPlayerImpl; not public in the served package).
package C1;

import androidx.media3.common.util.ListenerSet;

public final class K0_2 implements ListenerSet.Event {
    public K0_2(int value) {
    }

    @Override
    public void invoke(Object listener) {
    }
}
