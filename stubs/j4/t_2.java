// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class t_2 (DMA consent settings), only the members this code uses.
package j4;

import android.os.Bundle;

import java.util.EnumMap;

import app.measurement.G0_2;
import app.measurement.H0_2;

public class t_2 {
    public int a;
    public final EnumMap<H0_2.a_2, G0_2> e = new EnumMap<>(H0_2.a_2.class);

    public t_2(EnumMap map, int source, Boolean personalization, String settings) {
        this.a = source;
    }

    public t_2(int source, Boolean adUserData, Boolean personalization, String settings) {
        this.a = source;
    }

    public static t_2 a(int source, Bundle bundle) {
        return new t_2(source, null, null, null);
    }

    public static t_2 b(String settings) {
        return new t_2(0, null, null, null);
    }

    public static Boolean c(Bundle bundle) {
        return null;
    }
}
