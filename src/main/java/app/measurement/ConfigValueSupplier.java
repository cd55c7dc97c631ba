/*
 * Supplies one configuration value chosen by a fixed kind number. It also holds two index-aligned
 * tables that pair full user property names with short aliases. Each get call fetches the selected
 * value afresh, so nothing is cached in this object.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.A4_2;
import com.google.android.gms.internal.measurement.C5_2;
import com.google.android.gms.internal.measurement.F5_2;
import com.google.android.gms.internal.measurement.I5_2;
import com.google.android.gms.internal.measurement.L5_2;
import com.google.android.gms.internal.measurement.N4_2;
import com.google.android.gms.internal.measurement.O5_2;
import com.google.android.gms.internal.measurement.Q4_2;
import com.google.android.gms.internal.measurement.R4_2;
import com.google.android.gms.internal.measurement.T4_2;
import com.google.android.gms.internal.measurement.Y4_2;
import com.google.android.gms.internal.measurement.Z4_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.android.gms.internal.measurement.x5_2;
import com.google.android.gms.internal.measurement.y5_2;
import com.google.android.gms.internal.measurement.z4;
import com.google.android.gms.internal.measurement.z5_2;

public final class ConfigValueSupplier implements ValueSource {

    /**
     * Chooses the branch in get: 1 to 15 pick specific values, and any other number, including 0
     * or a negative, falls to the default branch.
     */
    public final int kind;

    public ConfigValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 1:
                return ((I5_2) F5_2.y.get()).i();

            case 2:
                return ((O5_2) L5_2.y.get()).b();

            case 3:
                return ((z4) A4_2.y.get()).d();

            case 4:
                return ((R4_2) T4_2.y.get()).d();

            case 5:
                // Kinds 5, 6, 7, 9, 10, 11, 12 and the default all read from the same holder and
                // differ only in the getter they call.
                return ((m4_2) n4_2.y.get()).b();

            case 6:
                return ((m4_2) n4_2.y.get()).o();

            case 7:
                // Kind 7 and the default narrow their result with an int cast, so callers receive
                // an Integer rather than the getter's own type.
                return (int) ((m4_2) n4_2.y.get()).j0();

            case 8:
                return ((C5_2) z5_2.y.get()).c();

            case 9:
                return ((m4_2) n4_2.y.get()).h();

            case 10:
                return ((m4_2) n4_2.y.get()).D();

            case 11:
                return ((m4_2) n4_2.y.get()).e();

            case 12:
                return ((m4_2) n4_2.y.get()).M();

            case 13:
                return ((x5_2) y5_2.y.get()).a();

            case 14:
                return ((Q4_2) N4_2.y.get()).b();

            case 15:
                return ((Y4_2) Z4_2.y.get()).a();

            default:
                return (int) ((m4_2) n4_2.y.get()).P();
        }
    }

    // Full user property names; the entry at the same index in USER_PROPERTY_ALIASES is the short form
    public static final String[] USER_PROPERTY_NAMES = {
            "firebase_last_notification",
            "first_open_time",
            "first_visit_time",
            "last_deep_link_referrer",
            "user_id",
            "last_advertising_id_reset",
            "first_open_after_install",
            "lifetime_user_engagement",
            "session_user_engagement",
            "non_personalized_ads",
            "ga_session_number",
            "ga_session_id",
            "last_gclid",
            "session_number",
            "session_id"
    };

    /**
     * Both tables have 15 entries. Session_number and ga_session_number share _sno, and session_id
     * and ga_session_id share _sid, so a lookup from alias to name is ambiguous while one from
     * name to alias is not.
     */
    public static final String[] USER_PROPERTY_ALIASES = {
            "_ln",
            "_fot",
            "_fvt",
            "_ldl",
            "_id",
            "_lair",
            "_fi",
            "_lte",
            "_se",
            "_npa",
            "_sno",
            "_sid",
            "_lgclid",
            "_sno",
            "_sid"
    };
}
