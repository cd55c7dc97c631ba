// Stand-in for androidx.webkit's internal WebView glue factory holder (restricted, not public API): only the members
// this app's code calls. It lists no WebView APK features.
package app.webmessage;

public interface FlagSource {
    String[] getFlags();

    final class Holder {
        public static final FlagSource INSTANCE = () -> new String[0];
    }
}
