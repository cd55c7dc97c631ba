package model;

/** A live channel of the catalog. */
public class Channel {

    public String name;
    public String streamId;
    public String streamIcon;
    public String url;

    public Channel(String name, String streamId, String streamIcon, String url) {
        this.name = name;
        this.streamId = streamId;
        this.streamIcon = streamIcon;
        this.url = url;
    }
}
