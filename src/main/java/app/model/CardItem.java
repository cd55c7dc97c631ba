/*
 * Holds four public strings set once by the constructor in parameter order; callers can still
 * reassign them later.
 */
package app.model;

/** A series card of the catalog. */
public class CardItem {

    public String name;
    public String id;
    public String cover;
    public String rating;

    public CardItem(String name, String id, String cover, String rating) {
        this.name = name;
        this.id = id;
        this.cover = cover;
        this.rating = rating;
    }
}
