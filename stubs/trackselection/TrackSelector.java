// Stand-in for media3-exoplayer internals (not served): obfuscated class TrackSelector, only the members this code uses.
package trackselection;

public class TrackSelector {
    public TrackSelector(Object... args) {
    }

    public static class TrackInfo {
        public TrackInfo(Object... args) {
        }

        public static interface Factory {
            com.google.common.collect.ImmutableList buildChildList(int rendererIndex, androidx.media3.common.TrackGroup group, int[] support);
        }
    }

    public static class Parameters {
        public Parameters(Object... args) {
        }
    }

    public static class TrackCandidate {
        public TrackCandidate(Object... args) {
        }
    }
}
