/*
 * Decodes a media item from a Bundle and asks the session, through player.r, to set that single
 * item for the caller, returning the future that call produces. With useDefaultStartPosition the
 * start index is -1 and the position Long.MIN_VALUE + 1; otherwise the player's current index and
 * position are passed on.
 */
package app.dispatch;

import android.os.Bundle;

import C1.M;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Log;
import androidx.media3.session.MediaSession;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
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
      M player, MediaSession.ControllerInfo caller, int sequence) {
    MediaItem mediaItem;
    try {
      mediaItem = MediaItem.fromBundle(bundle);
    } catch (RuntimeException e) {
      Log.w("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e);
      return Futures.immediateFailedFuture(e);
    }
    ImmutableList<MediaItem> mediaItems = ImmutableList.of(mediaItem);
    int startIndex;
    if (useDefaultStartPosition) {
      startIndex = -1;
    } else {
      // player.w() is called before each read of player.t.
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
