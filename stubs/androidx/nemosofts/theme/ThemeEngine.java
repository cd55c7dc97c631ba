// Stand-in for the nemosofts library's ThemeEngine (not served): keeps the theme page and mode in preferences.
package androidx.nemosofts.theme;

import android.content.Context;
import android.content.SharedPreferences;

public class ThemeEngine {

    private final SharedPreferences preferences;

    public ThemeEngine(Context context) {
        preferences = context.getSharedPreferences("theme_engine", Context.MODE_PRIVATE);
    }

    public int getThemePage() {
        return preferences.getInt("theme_page", 0);
    }

    public void setThemePage(int page) {
        preferences.edit().putInt("theme_page", page).apply();
    }

    public void setThemeMode(Boolean mode) {
        preferences.edit().putBoolean("theme_mode", Boolean.TRUE.equals(mode)).apply();
    }
}
