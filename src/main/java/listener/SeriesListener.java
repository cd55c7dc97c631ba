package listener;

import java.util.ArrayList;

/** Receives one page of a list loader; status "1" is success. */
public interface SeriesListener {

    void onLoadStarted();

    void onLoadFinished(String status, ArrayList items);
}
