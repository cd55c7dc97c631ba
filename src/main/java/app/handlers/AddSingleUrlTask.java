/*
 * Saves a single stream URL and its name as a new database entry off the main thread, with a
 * progress dialog shown around the save. The background step reports "1" on success and "0" on any
 * exception. On success, the login mode switches to single-URL mode and a follow-up step runs
 * after 500 ms; otherwise the form is re-enabled and an error toast is shown.
 */
package app.handlers;

import android.os.AsyncTask;
import android.os.Handler;

import app.dialogs.ToastUtils;
import app.dispatch.TaskRunnable4;
import config.AppConstants;
import app.model.SingleUrlEntry;

import garrilor.app.activity.AddSingleURLActivity;

public final class AddSingleUrlTask extends AsyncTask<String, String, String> {
    public final AddSingleURLActivity activity;

    public AddSingleUrlTask(AddSingleURLActivity addSingleURLActivity) {
        this.activity = addSingleURLActivity;
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        // Puts the form into its loading state before the progress dialog appears; onPostExecute
        // reverses it only on failure.
        AddSingleURLActivity.setLoadingState(this.activity, false);
        this.activity.accountHelper.show();
        super.onPreExecute();
    }

    @Override // android.os.AsyncTask
    public final String doInBackground(String... params) {
        AddSingleURLActivity addSingleURLActivity = this.activity;
        String result;
        try {
            addSingleURLActivity.database.addSingleUrl(new SingleUrlEntry("", addSingleURLActivity.urlField.getText().toString(), addSingleURLActivity.nameField.getText().toString()));
            result = "1";
        } catch (Exception e) {
            e.printStackTrace();
            result = "0";
        }
        return result;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(java.lang.String str) {
        java.lang.String str2 = str;
        AddSingleURLActivity addSingleURLActivity = this.activity;
        addSingleURLActivity.accountHelper.dismiss();
        // The progress dialog is dismissed first in every case, but results are not applied to an
        // activity that is finishing.
        if (!addSingleURLActivity.isFinishing()) {
            if (str2.equals("1")) {
                addSingleURLActivity.settings.setLoginMode(AppConstants.singleUrlMode);
                new Handler().postDelayed(new TaskRunnable4(7, addSingleURLActivity), 500L);
            } else {
                AddSingleURLActivity.setLoadingState(addSingleURLActivity, true);
                ToastUtils.show(addSingleURLActivity, addSingleURLActivity.getString(2131886210), 0);
            }
        }
        super.onPostExecute(str2);
    }
}
