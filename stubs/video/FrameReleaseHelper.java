// Stand-in for media3-exoplayer's internal VideoFrameReleaseHelper (not public in the served package): only the members this code uses.
package video;

import android.view.Choreographer;

public class FrameReleaseHelper {
    public static class VsyncSampler implements Choreographer.VsyncCallback {
        public Choreographer choreographer;

        @Override
        public void onVsync(Choreographer.FrameData data) {
        }
    }
}
