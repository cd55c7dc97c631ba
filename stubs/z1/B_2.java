// Stand-in for media3-extractor's UserDataReader internals (its track outputs are private in the served package).
package z1;

import androidx.media3.extractor.TrackOutput;

public class B_2 {
    public TrackOutput[] b;
}
