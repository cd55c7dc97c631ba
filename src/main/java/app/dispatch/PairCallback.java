package app.dispatch;

import android.os.RemoteException;

import C1.M;
import C1.u_2;

/** Callback that sends two fixed integers along with the given value. */
public final class PairCallback implements M.d_2 {

  public final int first;
  public final int second;

  /**
   * Creates an instance that sends two integers.
   *
   * @param val1 The first integer to send.
   * @param val2 The second integer to send.
   */
  public PairCallback(int val1, int val2) {
    this.first = val1;
    this.second = val2;
  }

  @Override
  public final void i(u_2.d_2 factory, int supportedProtocolVersion)
      throws RemoteException {
    // The protocol version from the caller goes first. first and second are fixed at construction
    // and are passed in that order.
    factory.d0(supportedProtocolVersion, first, second);
  }
}
