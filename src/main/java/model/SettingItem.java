package model;

/** An entry of the settings list. */
public class SettingItem {

    public String title;
    public int icon;
    public String subtitle;

    public SettingItem(String title, int icon, String subtitle) {
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }
}
