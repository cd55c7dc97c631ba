// Stand-in for Firebase measurement's internal flag table (not served).
package measurement;

public class Flags {
    public static final Object APP_CONFIG = new Object();
    public static final Object SYNC_DEFAULT_PARAMETERS = new Object();
}
