package app.model;

/** The stream of a movie: id, name and container extension. */
public class MovieInfo2 {

    public String streamId;
    public String name;
    public String containerExtension;
    public boolean downloading;

    public MovieInfo2(String streamId, String name, String containerExtension) {
        this.streamId = streamId;
        this.name = name;
        this.containerExtension = containerExtension;
    }
}
