// Stand-in for media3-extractor's internal CeaDecoder (not public in the served package).
package q1;

import androidx.media3.extractor.text.SubtitleOutputBuffer;

import java.util.ArrayDeque;

public class c_2 {
    public final ArrayDeque<SubtitleOutputBuffer> b = new ArrayDeque<>();

    public static class b_2 extends SubtitleOutputBuffer {
        @Override
        public void release() {
        }
    }
}
