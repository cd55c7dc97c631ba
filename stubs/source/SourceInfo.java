// Stand-in for an obfuscated library's source info (not identifiable in the served packages): only the members this code uses.
package source;

public class SourceInfo {
}
