package app.dispatch;

import C1.y1_2;

/** Consumer that sends one integer to a listener. */
public final class IntCallback implements androidx.media3.common.util.Consumer {
  public final int mode;
  public final int value;

  /**
   * Creates an instance that sends the given value using the listener method indicated
   * through the mode.
   *
   * <p>The mapping is:
   *
   * <ul>
   *   <li>Mode 0: {@link y1_2#z0(int)}
   *   <li>Any other mode: {@link y1_2#G0(int)}
   * </ul>
   *
   * @param value An integer value to send to the listener.
   * @param mode A mode as described above.
   */
  public IntCallback(int value, int mode) {
    // The constructor takes value before mode. Both are int, so swapped arguments still compile
    // and send the mode as the value.
    this.mode = mode;
    this.value = value;
  }

  @Override
  public final void accept(Object playerListener) {
    // Only mode 0 reaches z0. Every other mode, negative ones included, goes to G0.
    switch (mode) {
      case 0:
        ((y1_2) playerListener)
            .z0(value);
        break;
      default:
        ((y1_2) playerListener)
            .G0(value);
        break;
    }
  }
}
