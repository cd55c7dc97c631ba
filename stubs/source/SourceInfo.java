// Stand-in for media3-exoplayer internals (not served): obfuscated class SourceInfo, only the members this code uses.
package source;

public class SourceInfo {
    public SourceInfo(Object... args) {
    }
}
