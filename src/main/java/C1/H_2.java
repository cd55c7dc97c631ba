/*
 * Captures a data source, two flags and a controller's info. Each i call sends them with the
 * sequence number to the callback's d, reading the controller's interface version at the time of
 * the call.
 */
package C1;

import androidx.media3.session.MediaSession;

/**
 * Forwards the captured item, both flags and the options' value to the remote callback.
 */
public final class H_2 implements M.d_2 {

    public final D1_2 dataSource;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final MediaSession.ControllerInfo options;

    public H_2(D1_2 dataSource, boolean flagOne, boolean flagTwo, MediaSession.ControllerInfo options) {
        this.dataSource = dataSource;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.options = options;
    }

    @Override
    public final void i(u_2.d_2 callback, int seq) {
        int opts = this.options.getInterfaceVersion();
        callback.d(seq, this.dataSource, this.flagOne, this.flagTwo, opts);
    }
}
