/*
 * Answers n by returning the controller's o for the given controller info; the enabled flag and
 * the constructor's other arguments play no part in it.
 */
package C1;

import android.os.Bundle;

import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;

public final class I0_2 implements v1_2.g_2 {

    public final boolean enabled;

    public I0_2(boolean enabled, SessionCommand tag, Bundle value) {
        this.enabled = enabled;
    }

    @Override
    public final Object n(M controller, MediaSession.ControllerInfo args, int seq) {
        return controller.o(args);
    }
}
