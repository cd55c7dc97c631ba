// Stand-in for media3-exoplayer's RendererCapabilities as seen by this code (only the type is used).
package t0;

public interface j0_2 {
}
