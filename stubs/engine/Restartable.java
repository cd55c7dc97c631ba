// Stand-in for media3-exoplayer's internal restartable source (not public in the served package): only the members this code uses.
package engine;

public interface Restartable {
}
