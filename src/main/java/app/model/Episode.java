/*
 * Carries one episode's fields as plain strings, exactly as passed, with no parsing; a duration
 * such as "01:05:00" becomes "1h 5m" only through AppUtils.formatDuration.
 */
package app.model;

/** An episode of a series season. */
public class Episode {

    public String id;
    public String title;
    public String extension;
    public String season;
    public String plot;
    public String duration;
    public String rating;
    public String coverUrl;

    /**
     * Every parameter is a String, so two swapped arguments still compile and silently mislabel
     * fields.
     */
    public Episode(String id, String title, String extension, String season, String plot, String duration, String rating, String coverUrl) {
        this.id = id;
        this.title = title;
        this.extension = extension;
        this.season = season;
        this.plot = plot;
        this.duration = duration;
        this.rating = rating;
        this.coverUrl = coverUrl;
    }
}
