/*
 * Orders card items ascending by id read as a long, using Long.compare so no subtraction can
 * overflow.
 */
package app.loader;

import java.util.Comparator;

import app.model.CardItem;

public final class SeriesIdComparator implements Comparator<CardItem> {
    public final SeriesLoadTask2 seriesCardLoadTask;

    public SeriesIdComparator(SeriesLoadTask2 task) {
        seriesCardLoadTask = task;
    }

    @Override
    public final int compare(CardItem cardItem, CardItem cardItem2) {
        String str = cardItem.id;
        // Ids that are null or not numeric stay at Long.MIN_VALUE, so those items sort ahead of
        // every numeric id.
        long firstId = Long.MIN_VALUE;
        long secondId = Long.MIN_VALUE;
        try {
            firstId = Long.parseLong(str);
        } catch (Exception e) {
        }
        try {
            secondId = Long.parseLong(cardItem2.id);
        } catch (Exception ignored) {}
        return Long.compare(firstId, secondId);
    }
}
