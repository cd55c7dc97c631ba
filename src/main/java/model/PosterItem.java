package model;

/** A cast member: name and profile image path. */
public class PosterItem {

    public String title;
    public String posterPath;

    public PosterItem(String title, String posterPath) {
        this.title = title;
        this.posterPath = posterPath;
    }
}
