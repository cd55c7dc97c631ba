package app.loader;

import java.util.Comparator;

import model.CardItem;

public final class SeriesIdComparator implements Comparator<CardItem> {
    public final SeriesCardLoadTask seriesCardLoadTask;

    public SeriesIdComparator(SeriesCardLoadTask task) {
        seriesCardLoadTask = task;
    }

    @Override
    public final int compare(CardItem cardItem, CardItem cardItem2) {
        String str = cardItem.streamId;
        long firstId = Long.MIN_VALUE;
        long secondId = Long.MIN_VALUE;
        try {
            firstId = Long.parseLong(str);
        } catch (Exception e) {
        }
        try {
            secondId = Long.parseLong(cardItem2.streamId);
        } catch (Exception ignored) {}
        return Long.compare(firstId, secondId);
    }
}
