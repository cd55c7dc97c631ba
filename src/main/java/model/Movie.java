package model;

/** A movie of the catalog. */
public class Movie {

    public String name;
    public String streamId;
    public String streamIcon;
    public String rating;
    public String url;

    public Movie(String name, String streamId, String streamIcon, String rating, String url) {
        this.name = name;
        this.streamId = streamId;
        this.streamIcon = streamIcon;
        this.rating = rating;
        this.url = url;
    }
}
