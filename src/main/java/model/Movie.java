package model;

/** A movie of the catalog. */
public class Movie {

    public String name;
    public String streamId;
    public String streamIcon;
    public String rating;
    /** The movie's category (a playlist's group title). */
    public String playlistId;

    public Movie(String name, String streamId, String streamIcon, String rating, String playlistId) {
        this.name = name;
        this.streamId = streamId;
        this.streamIcon = streamIcon;
        this.rating = rating;
        this.playlistId = playlistId;
    }
}
