// Stand-in for an obfuscated library predicate on an ID3 frame id (no public counterpart is named here): only the members this code uses.
package functions;

public interface Condition {
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
