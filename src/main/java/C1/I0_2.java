package C1;

import android.os.Bundle;

public final class I0_2 implements v1_2.g_2 {

    public final boolean enabled;

    public I0_2(boolean enabled, A1_2 tag, Bundle value) {
        this.enabled = enabled;
    }

    @Override
    public final Object n(M controller, u_2.e_2 args, int seq) {
        // The result is whatever controller.o returns for args. seq does not affect it.
        return controller.o(args);
    }
}
