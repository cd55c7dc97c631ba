// Stand-in for Google Mobile Ads' internal flag values (not served): empty.
package adclient;

import java.util.HashMap;
import java.util.Map;

public class AdFlags {
    public static final AdFlags instance = new AdFlags();

    public final Map<Object, Object> registry = new HashMap<>();
}
