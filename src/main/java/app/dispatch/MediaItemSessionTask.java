package app.dispatch;

import android.os.Bundle;

import C1.M;
import C1.u_2;
import C1.v1_2;

/**
 * Session task that reads a media item from a {@link Bundle} and sets it on the session's player.
 */
public final class MediaItemSessionTask implements v1_2.g_2 {
  public final Bundle bundle;
  public final boolean useDefaultStartPosition;

  public MediaItemSessionTask(Bundle mediaItem, boolean useDefaultStartPosition) {
    this.bundle = mediaItem;
    this.useDefaultStartPosition = useDefaultStartPosition;
  }

  @Override
  public final Object n(
      M player, u_2.e_2 caller, int sequence) {
    m0.x_2 mediaItem;
    try {
      // A malformed Bundle yields a failed future, and the player is not touched.
      mediaItem = m0.x_2.a(caller.c, bundle);
    } catch (RuntimeException e) {
      p0.s_2.g("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e);
      return b5.l_2.F(e);
    }
    W4.i0_2 mediaItems = W4.z_2.E(mediaItem);
    int startIndex;
    // With the default start, both the index -1 and the position sentinel are used together.
    // Otherwise the player's current index and position are kept.
    if (useDefaultStartPosition) {
      startIndex = -1;
    } else {
      player.w();
      startIndex = player.t.W();
    }
    long startPositionMs;
    if (useDefaultStartPosition) {
      startPositionMs = -9223372036854775807L;
    } else {
      player.w();
      startPositionMs = player.t.r0();
    }
    return player.r(caller, mediaItems, startIndex, startPositionMs);
  }
}
