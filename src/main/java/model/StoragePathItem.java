package model;

/** A storage location: its path and the path shown. */
public class StoragePathItem {

    public String rawPath;
    public String displayPath;

    public StoragePathItem(String rawPath, String displayPath) {
        this.rawPath = rawPath;
        this.displayPath = displayPath;
    }
}
