/*
 * Runs one of two deferred steps, picked by kind. For 9 it opens PlaylistActivity with the stack
 * above it cleared, then closes the launcher. For any other kind it starts a category load for a
 * MovieActivity.
 */
package J0;

import android.content.Intent;

import app.dispatch2.ComponentDispatcher;
import app.loader.CategoryLoadTask;
import garrilor.app.activity.LauncherActivity;
import garrilor.app.activity.MovieActivity;
import garrilor.app.activity.ui.PlaylistActivity;

/**
 * Posted step: kind 9 leaves the splash for the playlist home; kind 11 loads MovieActivity's movie
 * categories.
 */
public final class G_2 implements Runnable {

    public final int kind;
    public final Object target;

    public G_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 9) {
            LauncherActivity activity = (LauncherActivity) target;
            Intent intent = new Intent(activity, PlaylistActivity.class);
            // 67108864 is FLAG_ACTIVITY_CLEAR_TOP.
            intent.setFlags(67108864);
            activity.startActivity(intent);
            // finish() removes the launcher, so Back from the playlist home does not return to the
            // splash.
            activity.finish();
            return;
        }
        // Every kind other than 9 reaches this line, so target must then be a MovieActivity or the
        // cast throws.
        MovieActivity activity = (MovieActivity) target;
        new CategoryLoadTask(activity, 2, new ComponentDispatcher(7, activity)).execute(new String[0]);
    }
}
