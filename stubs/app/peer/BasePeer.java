// Stand-in for androidx.webkit's internal peer base class (restricted, not public API): only the members this app's
// code calls.
package app.peer;

public class BasePeer {
    public BasePeer(int kind) {
    }
}
