package app.listener;

/** Receives a click on a list item by its position. */
public interface ChannelListener {

    void onChannelClick(int position);
}
