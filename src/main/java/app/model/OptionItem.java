package app.model;

/** A numeric choice with its label. */
public class OptionItem {

    public int id;
    public String title;

    public OptionItem(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
