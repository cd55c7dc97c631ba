// Stand-in for media3-exoplayer's internal decoder state (not public in the served package): only the members this code uses.
package decoder;

public class DecoderState {
    public boolean ready;
}
