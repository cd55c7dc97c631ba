/*
 * Dialog button handler that finishes the launcher activity held by the given
 * LauncherLoginCallback, whichever button was pressed.
 */
package app.handlers;

import android.content.DialogInterface;

public final class ExitDialogListener implements DialogInterface.OnClickListener {

    public final LauncherLoginCallback launcherCallback;

    public ExitDialogListener(LauncherLoginCallback launcherCallback) {
        this.launcherCallback = launcherCallback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        launcherCallback.activity.finish();
    }
}
