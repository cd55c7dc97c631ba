package app.model;

/** A series card of the catalog. */
public class CardItem {

    public String name;
    public String id;
    public String cover;
    public String rating;
    /** Never filled: the catalog keeps no modification time. */
    public String lastModified = "";

    public CardItem(String name, String id, String cover, String rating) {
        this.name = name;
        this.id = id;
        this.cover = cover;
        this.rating = rating;
    }
}
