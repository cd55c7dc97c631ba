// Stand-in for Google Mobile Ads' internal flag values (not served): empty.
package flags;

import java.util.HashMap;
import java.util.Map;

public class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Map<Object, Object> values = new HashMap<>();
}
