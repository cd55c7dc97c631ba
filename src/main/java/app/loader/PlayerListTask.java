/*
 * Fetches the list of player accounts off the UI thread and hands it to a DeviceListCallback.
 * AsyncTask calls onPreExecute on the main thread first, which calls listener.onStarted.
 * doInBackground then posts the account body to the player list URL and turns each entry of the
 * "VANA_PLAYER" array into a PlayerInfo in the players list. onPostExecute passes the "1"/"0"
 * status and that same list to listener.onFinished, so the list is only read after the background
 * work has finished.
 */
package app.loader;

import app.callbacks.DeviceListCallback;
import okhttp3.MultipartBody;
import config.AppConstants;
import app.model.PlayerInfo;
import app.platform.AppUtils;

import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlayerListTask extends AsyncTask<String, String, String>
{
    public final ArrayList<PlayerInfo> players;
    public final DeviceListCallback listener;
    public final MultipartBody account;

    public PlayerListTask(DeviceListCallback listener, MultipartBody account)
    {
        this.players = new ArrayList();
        this.listener = listener;
        this.account = account;
    }

    @Override
    public final String doInBackground(String... params)
    {
        String result;
        try {
            // Any failure from here on, whether in the request, the JSON parse or a missing key,
            // is caught below and gives "0".
            String response = AppUtils.request(AppConstants.PLAYER_LIST_URL, this.account);
            JSONArray players = (new JSONObject(response)).getJSONArray("VANA_PLAYER");

            for(int i = 0; i < players.length(); ++i) {
                JSONObject playerObject = players.getJSONObject(i);
                // An entry that has a "success" key is a message entry, not a player, and is never
                // added to the list.
                if (!playerObject.has("success")) {
                    // These values are discarded, but getString still throws if the key is absent,
                    // so a player entry missing any of these six fields stops the loop and gives
                    // "0", keeping only the players added before it.
                    playerObject.getString("id");
                    playerObject.getString("user_type");
                    String userName = playerObject.getString("user_name");
                    String userPassword = playerObject.getString("user_password");
                    String dnsBase = playerObject.getString("dns_base");
                    String deviceId = playerObject.getString("device_id");
                    // Entries without a status count as "1".
                    response = playerObject.has("status") ? playerObject.getString("status") : "1";
                    if (playerObject.has("client_name")) {
                        playerObject.getString("client_name");
                    }
                    if (playerObject.has("created_by")) {
                        playerObject.getString("created_by");
                    }
                    // Master contact fields are optional and default to the empty string.
                    String masterName = playerObject.has("master_name") ? playerObject.getString("master_name") : "";
                    String masterWhatsapp = playerObject.has("master_whatsapp") ? playerObject.getString("master_whatsapp") : "";
                    // The status string was put into the reused response variable just above.
                    PlayerInfo playerInfo = new PlayerInfo(userName, userPassword, dnsBase, deviceId, response, masterName, masterWhatsapp);
                    this.players.add(playerInfo);
                } else {
                    playerObject.getString("success");
                    playerObject.getString("MSG");
                }
            }

            // "1" means the response parsed, even if it held no players.
            result = "1";
        } catch (Exception e) {
            e.printStackTrace();
            result = "0";
        }

        return result;
    }

    @Override
    public final void onPostExecute(String result)
    {
        String status = result;
        ArrayList playerList = this.players;
        // The listener gets the list on failure too; it is then empty or holds the players parsed
        // before the error.
        this.listener.onFinished(status, playerList);
        super.onPostExecute(result);
    }

    @Override
    public final void onPreExecute()
    {
        this.listener.onStarted();
        super.onPreExecute();
    }
}
