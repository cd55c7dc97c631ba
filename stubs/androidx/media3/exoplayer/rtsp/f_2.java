// Stand-in for media3-exoplayer-rtsp's internal RtspClient (media3-exoplayer-rtsp is not served): only the members this code uses.
package androidx.media3.exoplayer.rtsp;

public class f_2 {
    public static void x(f_2 client) {
    }
}
