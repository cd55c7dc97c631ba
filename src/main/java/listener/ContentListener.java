package listener;

/** Asked to load a screen's list again (after its PIN prompt was answered). */
public interface ContentListener {

    void onRefresh();
}
