/*
 * Holds a series' details as eight strings in constructor order; nothing is parsed, so release
 * date and rating stay text.
 */
package app.model;

/** The details of a series. */
public class SeriesInfo {

    public String name;
    public String cover;
    public String plot;
    public String director;
    public String genre;
    public String releaseDate;
    public String rating;
    /**
     * AppUtils.extractYoutubeId takes the 11-character id from an address containing v=,
     * youtu.be/, embed/ or shorts/, and returns any other text unchanged.
     */
    public String trailer;

    public SeriesInfo(String name, String cover, String plot, String director, String genre, String releaseDate, String rating, String trailer) {
        this.name = name;
        this.cover = cover;
        this.plot = plot;
        this.director = director;
        this.genre = genre;
        this.releaseDate = releaseDate;
        this.rating = rating;
        this.trailer = trailer;
    }
}
