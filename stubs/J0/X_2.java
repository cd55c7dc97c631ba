// Stand-in for media3-exoplayer's TrackGroupArray internals (its group list and bundle key are private in the served package).
package J0;

import com.google.common.collect.ImmutableList;

public final class X_2 {
    public static final String e = "0";
    public ImmutableList b = ImmutableList.of();
}
