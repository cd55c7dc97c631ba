package A9;

import android.widget.Toast;

import app.dialogs.SearchDialogController;

/** Kind 12: reports "report a problem" (PostReportTask) on SearchDialogController's dialog. */
public final class l_2 {

    public final int kind;
    public final Object target;

    public l_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onStart() {
        ((SearchDialogController) target).historyStore.show();
    }

    /** result "1" closes the report dialog; the server's message is shown either way. */
    public void onResult(String result, String message) {
        SearchDialogController controller = (SearchDialogController) target;
        controller.historyStore.dismiss();
        if (controller.activity.isFinishing()) {
            return;
        }
        if (!message.isEmpty()) {
            Toast.makeText(controller.activity, message, Toast.LENGTH_SHORT).show();
        }
        if (result.equals("1")) {
            controller.setOnDismissListener();
        }
    }
}
