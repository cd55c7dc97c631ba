// Stand-in for media3-exoplayer's BaseRenderer as seen by this code (the served class makes these members final).
package app.base;

public abstract class BaseRenderer {
    public BaseRenderer(int trackType) {
    }
}
