// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class U0_2 (the TCF preference listener), only the members this code uses.
package app.measurement;

import android.content.SharedPreferences;

public class U0_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public P0_2 a;

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
    }
}
