// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper (not on the build): only the members this code uses.
package app.sqlite;

public interface OpenHelper {
    final class Configuration {
        public String name;
        public Callback callback;
    }

    abstract class Callback {
    }

    interface OpenHelperFactory {
        OpenHelper createOpenHelper(Configuration configuration);
    }
}
