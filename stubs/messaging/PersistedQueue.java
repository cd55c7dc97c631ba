// Stand-in for Firebase Cloud Messaging's SharedPreferencesQueue (not served): only the members this code uses.
package messaging;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public class PersistedQueue {
    public final ArrayDeque<String> items = new ArrayDeque<>();
    public SharedPreferences prefs;
    public String key;
    public String separator;
}
