/*
 * Holds one player account of the panel as seven strings, set by the constructor in parameter
 * order. Nothing is checked, so null or empty values pass through unchanged.
 */
package app.model;

/** A player account of the device panel. */
public class PlayerInfo {

    public String username;
    public String password;
    /**
     * Kept as given; no trailing "/" is added here, although AppUtils.fetchEpg appends
     * "player_api.php" directly to it.
     */
    public String serverUrl;
    public String deviceId;
    public String status;
    public String masterName;
    public String masterWhatsapp;

    public PlayerInfo(String username, String password, String serverUrl, String deviceId, String status, String masterName, String masterWhatsapp) {
        this.username = username;
        this.password = password;
        this.serverUrl = serverUrl;
        this.deviceId = deviceId;
        this.status = status;
        this.masterName = masterName;
        this.masterWhatsapp = masterWhatsapp;
    }
}
