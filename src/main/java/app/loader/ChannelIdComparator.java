/*
 * Orders channels ascending by streamId read as a long; Long.compare is used, so no subtraction
 * can overflow.
 */
package app.loader;

import java.util.Comparator;

import model.Channel;

public final class ChannelIdComparator implements Comparator<Channel> {
    public final FilterLoadTask filterLoadTask;

    public ChannelIdComparator(FilterLoadTask task) {
        filterLoadTask = task;
    }

    @Override
    public int compare(Channel cardItem, Channel cardItem2) {
        // A null or non-numeric id stays at Long.MIN_VALUE, so such channels sort first and tie
        // with one another: "abc" comes before "7".
        long firstId = Long.MIN_VALUE;
        long secondId = Long.MIN_VALUE;
        try {
            firstId = Long.parseLong(cardItem.streamId);
        } catch (Exception ignored) {
            // ignored
        }
        try {
            secondId = Long.parseLong(cardItem2.streamId);
        } catch (Exception ignored) {
            // ignored
        }
        return Long.compare(firstId, secondId);
    }
}
