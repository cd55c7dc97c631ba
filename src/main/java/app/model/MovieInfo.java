/*
 * Holds a movie's details as eleven strings, assigned exactly as passed, so numeric-looking values
 * such as rating, duration and releaseDate stay unparsed text.
 */
package app.model;

/** The details of a movie. */
public class MovieInfo {

    public String tmdbId;
    public String title;
    public String imageUrl;
    public String releaseDate;
    public String duration;
    public String trailer;
    public String director;
    public String cast;
    public String plot;
    public String genre;
    public String rating;

    /**
     * The parameters are assigned in declared order with no checks. AppUtils.setRatingStars reads
     * a rating out of 10, so "7.4" gives round(3.7) = 4 filled stars.
     */
    public MovieInfo(String tmdbId, String title, String imageUrl, String releaseDate, String duration, String trailer, String director, String cast, String plot, String genre, String rating) {
        this.tmdbId = tmdbId;
        this.title = title;
        this.imageUrl = imageUrl;
        this.releaseDate = releaseDate;
        this.duration = duration;
        this.trailer = trailer;
        this.director = director;
        this.cast = cast;
        this.plot = plot;
        this.genre = genre;
        this.rating = rating;
    }
}
