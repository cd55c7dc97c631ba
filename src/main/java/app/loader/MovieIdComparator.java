/*
 * Orders movies ascending by streamId parsed as a long; MovieLoadTask sorts with it and then
 * reverses the list to put the highest ids first.
 */
package app.loader;

import java.util.Comparator;

import model.Movie;

public final class MovieIdComparator implements Comparator<Movie> {
    public final MovieLoadTask movieLoadTask;

    public MovieIdComparator(MovieLoadTask movieLoadTask) {
        this.movieLoadTask = movieLoadTask;
    }

    @Override
    public final int compare(Movie cardItem, Movie cardItem2) {
        String str = cardItem.streamId;
        // Null or unparseable ids fall back to Long.MIN_VALUE, placing those movies before every
        // numeric one.
        long firstId = Long.MIN_VALUE;
        long secondId = Long.MIN_VALUE;
        try {
            firstId = Long.parseLong(str);
        } catch (Exception ignored) {
        }
        try {
            secondId = Long.parseLong(cardItem2.streamId);
        } catch (Exception ignored) {}
        return Long.compare(firstId, secondId);
    }
}
