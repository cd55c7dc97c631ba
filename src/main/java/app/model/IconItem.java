package app.model;

/** An entry of an icon grid. */
public class IconItem {

    public String title;
    public int icon;
    public Boolean selected;

    public IconItem(String title, int icon, Boolean selected) {
        this.title = title;
        this.icon = icon;
        this.selected = selected;
    }
}
