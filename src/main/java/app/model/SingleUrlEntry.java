package app.model;

/** A single stream URL the user saved. */
public class SingleUrlEntry {

    public String id;
    public String url;
    public String title;

    public SingleUrlEntry(String id, String url, String title) {
        this.id = id;
        this.url = url;
        this.title = title;
    }
}
