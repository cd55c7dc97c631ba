package model;

/** A saved user: its login type (xui, stream, playlist) and what it signs in with. */
public class ContentItem {

    public String type;
    public String serverUrl;
    public String username;
    public String password;
    public String url;

    public ContentItem(String type, String serverUrl, String username, String password, String url) {
        this.type = type;
        this.serverUrl = serverUrl;
        this.username = username;
        this.password = password;
        this.url = url;
    }
}
