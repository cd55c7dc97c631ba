/*
 * Holds one live channel's name, stream id, icon and category id as public mutable strings, with
 * no checks for null or empty values.
 */
package model;

/** A live channel of the catalog. */
public class Channel {

    public String name;
    public String streamId;
    public String streamIcon;
    public String categoryId;

    public Channel(String name, String streamId, String streamIcon, String categoryId) {
        this.name = name;
        this.streamId = streamId;
        this.streamIcon = streamIcon;
        this.categoryId = categoryId;
    }
}
