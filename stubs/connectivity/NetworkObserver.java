// Stand-in for an obfuscated library network observer (not identifiable in the served packages): only the members this code uses.
package connectivity;

import java.util.ArrayList;

public class NetworkObserver {
    public final ArrayList<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onChanged();
    }
}
