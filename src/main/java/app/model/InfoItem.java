package app.model;

/** A notification: its title, two detail lines and the page shown when it is opened. */
public class InfoItem {

    public String title;
    public String detail;
    public String detailTwo;
    public String description;

    public InfoItem(String title, String detail, String detailTwo, String description) {
        this.title = title;
        this.detail = detail;
        this.detailTwo = detailTwo;
        this.description = description;
    }
}
