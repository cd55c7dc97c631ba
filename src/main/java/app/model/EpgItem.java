package app.model;

/** A programme of a channel's EPG; the title is Base64 as the server sends it. */
public class EpgItem {

    public String start;
    public String end;
    public String title;
    public String startTime;
    public String endTime;
    public int archive;

    public EpgItem(String start, String end, String title, String startTime, String endTime, int archive) {
        this.start = start;
        this.end = end;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.archive = archive;
    }

    public EpgItem(String title, String start, String end) {
        this(start, end, title, "", "", 0);
    }
}
