package app.model;

/** A promo poster image. */
public class PosterItem2 {

    public String posterImage;

    public PosterItem2(String posterImage) {
        this.posterImage = posterImage;
    }
}
