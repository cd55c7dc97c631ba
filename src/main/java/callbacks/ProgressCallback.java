package callbacks;

/** Receives a catalog reload of a theme home: the start, then the result code and message. */
public interface ProgressCallback {

    void onStart();

    void onResult(String result, String message);
}
