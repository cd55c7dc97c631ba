// Stand-in for media3-exoplayer internals (not served): obfuscated class FrameReleaseHelper, only the members this code uses.
package video;

public class FrameReleaseHelper {
    public FrameReleaseHelper(Object... args) {
    }

    public static class VsyncSampler {
        public VsyncSampler(Object... args) {
        }
    }
}
