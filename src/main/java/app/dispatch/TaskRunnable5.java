package app.dispatch;

import app.platform.AppUtils;
import garrilor.app.activity.LauncherActivity;
import garrilor.app.activity.PlaylistMovieActivity;

/**
 * Posted step: kind 5 leaves the splash for the next screen; kind 6 restarts PlaylistMovieActivity's
 * paging from page 1 for the category just selected.
 */
public final class TaskRunnable5 implements Runnable {

    public final int kind;
    public final Object target;

    public TaskRunnable5(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 5) {
            AppUtils.goHome((LauncherActivity) target);
            return;
        }
        PlaylistMovieActivity activity = (PlaylistMovieActivity) target;
        activity.loading = Boolean.FALSE;
        activity.pendingFlag = Boolean.FALSE;
        activity.refreshFlag = Boolean.FALSE;
        activity.page = 1;
        activity.resolveAndPlay();
    }
}
