package media.codec;

import garrilor.app.activity.SeriesActivity;

/**
 * Kind 8: SeriesActivity selected a category, so its paging starts again from page 1 and the
 * category opens (behind its PIN prompt where locked).
 */
public final class LoadSeriesRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public LoadSeriesRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        SeriesActivity activity = (SeriesActivity) target;
        activity.loading = Boolean.FALSE;
        activity.sortDescending = Boolean.FALSE;
        activity.showEmpty = Boolean.FALSE;
        activity.sourceType = 1;
        activity.playOrPrompt();
    }
}
