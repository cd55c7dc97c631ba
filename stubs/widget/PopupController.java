// Stand-in for an appcompat/Material internal popup controller (not public in the served packages): only the members this code uses.
package widget;

public class PopupController {
    public void setShowing(boolean showing) {
    }
}
