package media.codec;

import garrilor.app.activity.ui.ChristmasUIActivity;

/** Kind 10: once ChristmasUIActivity is laid out, its snowfall follows the user's setting. */
public final class StartupRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public StartupRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ChristmasUIActivity activity = (ChristmasUIActivity) target;
        if (!activity.isFinishing()) {
            activity.updateSnowfall();
        }
    }
}
