package model;

/** A live, movie or series category of the catalog. */
public class Category {

    public String id;
    public String name;

    public Category(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
