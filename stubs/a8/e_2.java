// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class e_2 (a service client task; it sends nothing), only the members this code uses.
package a8;

import android.os.Bundle;

import app.measurement.e2_2;
import app.measurement.u1_2;

public class e_2 implements Runnable {
    public e_2(u1_2 client, e2_2 metadata, Bundle bundle, int kind) {
    }

    @Override
    public void run() {
    }
}
