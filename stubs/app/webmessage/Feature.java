// Stand-in for androidx.webkit's internal ConditionallySupportedFeature (restricted, not public API): only the members
// this app's code calls.
package app.webmessage;

public interface Feature {
    boolean isEnabled();

    String getName();
}
