// Stand-in for an obfuscated list container (not identifiable in the served packages): only the members this code uses.
package widget;

public class ListContainer {
    public List listView;

    public interface List {
        void scrollToItem(int position);
    }
}
