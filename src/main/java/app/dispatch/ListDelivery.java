package app.dispatch;

import java.util.List;

import androidx.media3.session.MediaSession;
import C1.v1_2;
import C1.y1_2;

/**
 * Delivers a list to the listener together with the player's result for the given index.
 */
public final class ListDelivery implements v1_2.c_2 {
  public final v1_2 player;
  public final int mediaItemIndex;

  public ListDelivery(v1_2 player, int mediaItemIndex) {
    this.player = player;
    this.mediaItemIndex = mediaItemIndex;
  }

  @Override
  public final void b(
      y1_2 listener, MediaSession.ControllerInfo controllerInfo, List list) {
    // Z3 runs first, and its result for mediaItemIndex is delivered together with the list in a
    // single J0 call.
    listener.J0(
        player.Z3(controllerInfo, listener, mediaItemIndex), list);
  }
}
