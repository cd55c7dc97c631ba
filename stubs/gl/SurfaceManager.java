// Stand-in for media3-exoplayer's internal SphericalGLSurfaceView surface state (not public in the served package): only the members this code uses.
package gl;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public class SurfaceManager {
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public final List<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onSurfaceReleased();
    }
}
