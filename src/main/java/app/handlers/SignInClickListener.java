package app.handlers;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.api.ApiClient2;
import app.dialogs.SearchDialogController;
import app.loader.PostReportTask;
import device.DeviceType;
import garrilor.app.activity.SignInDeviceActivity;

/**
 * Form submit handler with two modes.
 *
 * <h3>mode 0 - Sign In</h3>
 *
 * <p>Reads the master id and client name fields. On an empty master id
 * it shows a toast; otherwise it starts a {@link DeviceRegistrationTask}.
 *
 * <h3>other modes - Report Send</h3>
 *
 * <p>On empty input, sets the field's error and requests focus. Otherwise,
 * when the network is available, builds a {@code "post_report"} request from
 * the filter, the input and the stored user and system ids and starts a
 * {@link PostReportTask}; without network it shows a toast.
 */
public final class SignInClickListener implements View.OnClickListener {
    /**
     * 0 signs the device in; any other value sends a report. The types of arg, view and arg2
     * depend on it.
     */
    public final int mode;
    public final Object arg;
    public final View view;
    public final Object arg2;

    /**
     * Constructor.
     *
     * <p>Args semantics depend on mode:
     *
     * <ul>
     *   <li>mode 0 - Sign In: {@code arg} = {@link SignInDeviceActivity},
     *       {@code view} = master id {@link EditText},
     *       {@code arg2} = client name {@link EditText}.
     *   <li>other modes - Report Send: {@code arg} = SearchDialogController,
     *       {@code view} = input {@link EditText},
     *       {@code arg2} = fixed filter string.
     * </ul>
     *
     * @param arg primary host (activity in mode 0, controller otherwise)
     * @param view the edit text whose text feeds the submit action
     * @param arg2 secondary payload (client name field in mode 0, filter otherwise)
     * @param mode 0 - SignIn, otherwise report send
     */
    public SignInClickListener(Object arg, View view, Object arg2, int mode) {
        this.mode = mode;
        this.arg = arg;
        this.view = view;
        this.arg2 = arg2;
    }

    @Override
    public final void onClick(View v) {
        Object arg2 = this.arg2;
        View view = this.view;
        Object arg = this.arg;
        switch (mode) {
            case 0: {
                View view2 = (View) arg2;
                int flag = SignInDeviceActivity.NO_FLAG;
                SignInDeviceActivity signInDeviceActivity = (SignInDeviceActivity) arg;
                String id = "";
                String name = "";
                try {
                    // If either read throws, the fields keep what was read so far. A failure on
                    // the first read leaves id empty and shows the toast.
                    id = ((EditText) view).getText().toString().trim();
                    name = ((EditText) view2).getText().toString().trim();
                } catch (Exception ignored) {
                }
                // Checked after trim, so a whitespace-only id counts as empty.
                if (id.isEmpty()) {
                    Toast.makeText(signInDeviceActivity, "Por favor insira a ID do master", android.widget.Toast.LENGTH_SHORT).show();
                    return;
                }
                // The name may be empty; DeviceRegistrationTask then leaves client_name out of the
                // request.
                new DeviceRegistrationTask(signInDeviceActivity, id, name).execute(new Void[0]);
                return;
            }
            default: {
                SearchDialogController searchDialogController = (SearchDialogController) arg;
                EditText editText = (EditText) view;
                if (editText.getText().toString().trim().isEmpty()) {
                    Context context = searchDialogController.activity;
                    editText.setError(context.getString(2131886500));
                    editText.requestFocus();
                    return;
                }
                String input = editText.getText().toString();
                Context context2 = searchDialogController.activity;
                // Network is checked only after the input passes, so an empty field shows its
                // error even offline.
                if (!DeviceType.isOnline(context2)) {
                    Toast.makeText(context2, context2.getString(2131886211), android.widget.Toast.LENGTH_SHORT).show();
                    return;
                }
                A9.l_2 callback = new A9.l_2(12, searchDialogController);
                ApiClient2 apiClient2 = searchDialogController.settingsStore;
                String userId = apiClient2.getUsername();
                String systemId = apiClient2.getPassword();
                okhttp3.MultipartBody requestBody =
                        searchDialogController.cacheStore.buildRequest(
                                "post_report", (String) arg2, input, userId, systemId);
                new PostReportTask(callback, requestBody).execute(new String[0]);
                return;
            }
        }
    }
}
