/*
 * Holds a reference to a launcher activity and does nothing else with it.
 */
package app.handlers;

import garrilor.app.activity.LauncherActivity;

public final class LauncherState {

    public final LauncherActivity activity;

    public LauncherState(LauncherActivity activity) {
        this.activity = activity;
    }
}
