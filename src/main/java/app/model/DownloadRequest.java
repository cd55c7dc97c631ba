package app.model;

/** A movie to download: name, stream id, poster, source URL and file extension. */
public class DownloadRequest {

    public String title;
    public String streamId;
    public String imageUrl;
    public String url;
    public String extension;
    /** Where the finished video and its poster are stored. */
    public String filePath;
    public String posterPath;

    public DownloadRequest(String title, String streamId, String imageUrl, String url, String extension) {
        this.title = title;
        this.streamId = streamId;
        this.imageUrl = imageUrl;
        this.url = url;
        this.extension = extension;
    }
}
