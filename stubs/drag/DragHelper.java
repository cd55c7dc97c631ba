// Stand-in for androidx.customview's ViewDragHelper as seen by this code (not on the build): only the members this code uses.
package drag;

public class DragHelper {
    public boolean continueSettling() {
        return false;
    }
}
