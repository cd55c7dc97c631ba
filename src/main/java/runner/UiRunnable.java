/*
 * Shows a dialog that cannot be dismissed, saying the device awaits master approval. It adds the
 * name and WhatsApp number of the first player whose status is "0". Its OK button goes to
 * ExitDialogListener. Nothing is shown once the launcher is finishing.
 */
package runner;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import app.handlers.ExitDialogListener;
import app.handlers.LauncherLoginCallback;
import app.model.PlayerInfo;

/**
 * Runs on the UI thread for the launcher. Kind 6: the device waits for its master's approval, so
 * a dialog names the master to contact and its button closes the app.
 */
public final class UiRunnable implements Runnable {

    public final Object owner;
    public final int kind;
    public final Object data;

    public UiRunnable(Object owner, int kind, Object data) {
        this.owner = owner;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void run() {
        LauncherLoginCallback callback = (LauncherLoginCallback) owner;
        // Showing a dialog on a finishing activity can fail with a window token error; returning
        // early avoids building it.
        if (callback.activity.isFinishing()) {
            return;
        }
        StringBuilder message = new StringBuilder("Dispositivo aguardando aprovacao do master.");
        // The cast is unchecked: data must be an ArrayList of PlayerInfo, or the loop fails when
        // it reads an element.
        for (PlayerInfo player : (ArrayList<PlayerInfo>) data) {
            // "0".equals tolerates a null status. Only the first match adds lines, and empty
            // fields are left out. With no match, the message is the approval line alone.
            if (!"0".equals(player.status)) continue;
            if (player.masterName != null && !player.masterName.isEmpty()) {
                message.append("\nMaster: ").append(player.masterName);
            }
            if (player.masterWhatsapp != null && !player.masterWhatsapp.isEmpty()) {
                message.append("\nWhatsApp: ").append(player.masterWhatsapp);
            }
            break;
        }
        new AlertDialog.Builder(callback.activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new ExitDialogListener(callback))
                .show();
    }
}
