/*
 * Registers the device with the backend using up to three HTTP calls off the main thread: a
 * get_admin_info lookup for the master, an optional POST to the master's test URL for credentials,
 * and a create_device request. Each call to the main API goes to AppConstants.apiUrl as a
 * multipart form whose single data field holds the JSON passed through AppUtils.encodePayload.
 * doInBackground reports failures as ERR_ strings or null rather than throwing, and onPostExecute
 * turns them into toasts on the activity. A successful reply carrying user name, password and DNS
 * base leads straight into an XtreamLoginTask; other successes reload the activity's device users.
 */
package app.handlers;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import okhttp3.MultipartBody;

import app.api.ApiClient;
import config.AppConstants;
import app.loader.XtreamLoginTask;
import app.platform.AppUtils;
import app.dispatch.ResultDispatcher;
import garrilor.app.activity.SignInDeviceActivity;

/**
 * Device Registration Task
 *
 * Registers this device under a master ID.
 * Used in: SignInDeviceActivity.
 *
 * Call flow:
 * onPreExecute() → shows loading dialog
 * doInBackground() → fetches master info, optionally requests test credentials, creates device
 * onPostExecute() → reports errors or logs in with the returned credentials
 */
public final class DeviceRegistrationTask extends AsyncTask {
    /**
     * Host activity; supplies the package name, the deviceId and the loadingDialog that is shown
     * and dismissed around the task.
     */
    public final SignInDeviceActivity activity;
    /**
     * Master id as typed; sent as admin_id in the lookup and as user_id in create_device.
     */
    public final String masterId;
    /**
     * Optional; a null or empty name is left out of create_device.
     */
    public final String clientName;

    public DeviceRegistrationTask(SignInDeviceActivity activity, String masterId, String clientName) {
        this.activity = activity;
        this.masterId = masterId;
        this.clientName = clientName;
    }

    /**
     * Performs device registration and optional test request
     *
     * Steps:
     * 1. Fetch master info from the API (checks if test auto is enabled)
     * 2. If test auto is enabled: POST to the master's test URL and read the credentials
     * 3. Create device entry on the API, with the credentials if any
     * 4. Return the API response or an error code
     *
     * @param voids no parameters used
     * @return API response string, error code (ERR_ADMIN, ERR_TESTHTTP, etc) or null
     */
    @Override
    public final Object doInBackground(Object[] voids) {
        // Both are assigned in each branch below, so the test decision is fixed before any second
        // request is built.
        boolean testAuto;
        String testUrl;
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("helper_name", "get_admin_info");
            jSONObject.put("admin_id", this.masterId);
            jSONObject.put("application_id", this.activity.getPackageName());
            MultipartBody.Builder requestBuilder = new MultipartBody.Builder();
            requestBuilder.setType(MultipartBody.FORM);
            requestBuilder.addFormDataPart("data", AppUtils.encodePayload(jSONObject.toString()));
            // An empty reply is reported as ERR_ADMIN before any JSON parsing is attempted.
            String adminResponse = AppUtils.request(AppConstants.apiUrl, requestBuilder.build());
            if (adminResponse.isEmpty()) {
                return "ERR_ADMIN";
            }
            JSONObject jSONObject2 = new JSONObject(adminResponse);
            // The master record is the first element of the VANA_PLAYER array. A missing key
            // throws into the outer catch and returns null. An empty array gives ERR_ADMIN_NO.
            JSONArray jSONArray = jSONObject2.getJSONArray("VANA_PLAYER");
            if (jSONArray.length() == 0) {
                return "ERR_ADMIN_NO";
            }
            JSONObject jSONObject3 = jSONArray.getJSONObject(0);
            String testEnabled = jSONObject3.optString("test_auto_enabled", "false");
            String testAutoUrl = jSONObject3.optString("test_auto_url", "");
            // The test flow needs both a case-insensitive "true" flag and a non-empty URL. For
            // example, "TRUE" with a URL enables it, while "true" with "" does not.
            if ("true".equalsIgnoreCase(testEnabled) && testAutoUrl != null && !testAutoUrl.isEmpty()) {
                testAuto = true;
                testUrl = testAutoUrl;
            } else {
                testUrl = testAutoUrl;
                testAuto = false;
            }
            if (testAuto) {
                okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
                // form body q=teste, encoded with the form encode set
                okhttp3.FormBody.Builder formBuilder = new okhttp3.FormBody.Builder();
                formBuilder.add("q", "teste");
                okhttp3.FormBody formBody = formBuilder.build();
                okhttp3.Request.Builder testRequestBuilder = new okhttp3.Request.Builder();
                testRequestBuilder.url(testUrl);
                testRequestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                testRequestBuilder.method("POST", formBody);
                okhttp3.Request testRequest = testRequestBuilder.build();
                try {
                    okhttp3.Response testResponse = client.newCall(testRequest).execute();
                    try {
                        // Only status 200 with a body is accepted; any other status, or a null
                        // body, returns ERR_TESTHTTP.
                        if (testResponse.code() == 200) {
                            okhttp3.ResponseBody responseBody = testResponse.body();
                            if (responseBody != null) {
                                // The body must be a JSON object; absent fields become empty
                                // strings and are still sent on to create_device.
                                JSONObject jSONObject4 = new JSONObject(responseBody.string());
                                String userName = jSONObject4.optString("username", "");
                                String password = jSONObject4.optString("password", "");
                                String dns = jSONObject4.optString("dns", "");
                                String payUrl = jSONObject4.optString("payUrl", "");
                                JSONObject jSONObject5 = new JSONObject();
                                jSONObject5.put("helper_name", "create_device");
                                jSONObject5.put("device_id", this.activity.deviceId);
                                jSONObject5.put("user_id", this.masterId);
                                jSONObject5.put("user_name", userName);
                                jSONObject5.put("user_password", password);
                                jSONObject5.put("dns_base", dns);
                                // The test server's payUrl is forwarded under the key extra_link.
                                jSONObject5.put("extra_link", payUrl);
                                if (this.clientName != null && !this.clientName.isEmpty()) {
                                    jSONObject5.put("client_name", this.clientName);
                                }
                                jSONObject5.put("application_id", this.activity.getPackageName());
                                MultipartBody.Builder requestBuilder2 = new MultipartBody.Builder();
                                requestBuilder2.setType(MultipartBody.FORM);
                                requestBuilder2.addFormDataPart("data", AppUtils.encodePayload(jSONObject5.toString()));
                                // The create_device reply is returned unchanged for onPostExecute
                                // to parse.
                                String result = AppUtils.request(AppConstants.apiUrl, requestBuilder2.build());
                                // The response is closed on every exit path: explicitly before
                                // each return, and in the catch below when something throws.
                                testResponse.close();
                                return result;
                            }
                            testResponse.close();
                            return "ERR_TESTHTTP";
                        }
                        testResponse.close();
                        return "ERR_TESTHTTP";
                    } catch (Throwable th) {
                        try {
                            testResponse.close();
                        } catch (Throwable closeError) {
                            // A failure while closing is attached to the original error instead of
                            // replacing it.
                            th.addSuppressed(closeError);
                        }
                        throw th;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return "ERR_TESTCALL";
                }
            } else {
                // Without test credentials the device is created with only the ids and the
                // optional client name. onPostExecute then logs in only if the API reply itself
                // carries user_name, user_password and dns_base.
                JSONObject jSONObject6 = new JSONObject();
                jSONObject6.put("helper_name", "create_device");
                jSONObject6.put("device_id", this.activity.deviceId);
                jSONObject6.put("user_id", this.masterId);
                if (this.clientName != null && !this.clientName.isEmpty()) {
                    jSONObject6.put("client_name", this.clientName);
                }
                jSONObject6.put("application_id", this.activity.getPackageName());
                MultipartBody.Builder requestBuilder3 = new MultipartBody.Builder();
                requestBuilder3.setType(MultipartBody.FORM);
                requestBuilder3.addFormDataPart("data", AppUtils.encodePayload(jSONObject6.toString()));
                return AppUtils.request(AppConstants.apiUrl, requestBuilder3.build());
            }
        } catch (Exception e) {
            // Failures outside the test branch, such as a JSON error in the master lookup, return
            // null, which onPostExecute shows as a request error.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Processes device registration response and handles error messages
     *
     * Handles multiple response types:
     * - ERR_ADMIN / ERR_ADMIN_NO: invalid master ID
     * - ERR_TESTHTTP / ERR_TESTCALL: test server call failed
     * - Other error codes or unsuccessful responses: display message to user
     *
     * On success with user name, password and DNS base: logs in with them;
     * otherwise reloads the device users.
     *
     * @param obj response from doInBackground (JSON response or error code)
     */
    @Override
    public final void onPostExecute(Object obj) {
        String credentialsJson = (String) obj;
        SignInDeviceActivity signInDeviceActivity = this.activity;
        // The dialog is dismissed first so that the one shown in onPreExecute closes on every
        // outcome below.
        signInDeviceActivity.loadingDialog.dismiss();
        // A null or blank result, produced by the outer catch in doInBackground, gets the generic
        // request-error toast.
        if (credentialsJson == null || credentialsJson.trim().isEmpty()) {
            Toast.makeText(signInDeviceActivity, "Erro na requisicao.", 0).show();
            return;
        }
        String trim = credentialsJson.trim();
        // Any string starting with ERR_ is treated as an error code and never parsed as JSON;
        // unknown codes fall through to the device-registration error toast.
        if (trim.startsWith("ERR_")) {
            if ("ERR_ADMIN".equals(trim) || "ERR_ADMIN_NO".equals(trim)) {
                Toast.makeText(signInDeviceActivity, "ID do master invalido ou nao encontrado.", 0).show();
                return;
            } else if ("ERR_TESTHTTP".equals(trim) || "ERR_TESTCALL".equals(trim)) {
                Toast.makeText(signInDeviceActivity, "Falha ao consultar o servidor de aprovacao do master.", 0).show();
                return;
            } else {
                Toast.makeText(signInDeviceActivity, "Erro no envio do cadastro do dispositivo.", 0).show();
                return;
            }
        }
        try {
            // nextValue accepts any JSON value; findJsonObject must yield an object, or the
            // response is rejected.
            Object nextValue = new JSONTokener(trim).nextValue();
            JSONObject jSONObject = SignInDeviceActivity.findJsonObject(nextValue);
            if (jSONObject == null) {
                Toast.makeText(signInDeviceActivity, "Resposta invalida da API.", 0).show();
                return;
            }
            // success must read as the string "1"; a numeric 1 also reads as "1" through
            // optString.
            if ("1".equals(jSONObject.optString("success", jSONObject.optString("success", "0")))) {
                String userName = jSONObject.optString("user_name", "");
                String password = jSONObject.optString("user_password", "");
                String dnsBase = jSONObject.optString("dns_base", "");
                // All three fields must be non-empty to log in. For example, a reply with
                // user_name and user_password but an empty dns_base shows the success toast and
                // reloads the users instead.
                if (!userName.isEmpty() && !password.isEmpty() && !dnsBase.isEmpty()) {
                    // This task and dnsBase go to a ResultDispatcher in mode 2, which serves as
                    // the login task's callback. The login targets dnsBase with a body built by
                    // ApiClient.createAccount.
                    ResultDispatcher resultDispatcher = new ResultDispatcher(this, 2, dnsBase);
                    MultipartBody loginBody = ApiClient.createAccount(userName, password);
                    new XtreamLoginTask(resultDispatcher, dnsBase, loginBody).execute(new String[0]);
                    return;
                }
                Toast.makeText(signInDeviceActivity, "Dispositivo criado com sucesso.", 0).show();
            } else if (!"1".equals(jSONObject.optString("success", "0"))) {
                // The message lookup tries MSG, then msg, and defaults to "Erro".
                Toast.makeText(signInDeviceActivity, jSONObject.optString("MSG", jSONObject.optString("MSG", jSONObject.optString("msg", "Erro"))), 0).show();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(signInDeviceActivity, "Erro ao processar resposta.", 0).show();
            return;
        }
        try {
            // This is reached only when success is "1" but the login data is incomplete, since
            // every other branch returns. The user list is cleared before fetchDeviceUser refills
            // it, and errors here are ignored.
            signInDeviceActivity.users.clear();
            signInDeviceActivity.fetchDeviceUser();
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows loading dialog before registration starts
     */
    @Override
    public final void onPreExecute() {
        // Runs on the calling thread before doInBackground; it is paired with the dismiss at the
        // start of onPostExecute.
        this.activity.loadingDialog.show();
    }
}
