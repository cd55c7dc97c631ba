package app.callback;

/**
 * Receives the Xtream login of app.loader.XtreamLoginTask: the start, then the result with the
 * user_info and server_info fields in the order the task passes them.
 */
public interface LoginCallback {

    void onLoginStarted();

    void onLoginResult(String result, String username, String password, String message, int auth, String status,
            String expDate, String isTrial, String activeCons, String createdAt, String maxConnections,
            String allowedOutputFormats, boolean isXui, String version, int revision, String serverHost,
            String serverPort, String httpsPort, String serverProtocol, String rtmpPort, int timestampNow,
            String timeNow, String timezone, int outputType);
}
