// Stand-in for obfuscated library internals (renamed in the first commit) (not served): obfuscated class WorkId, only the members this code uses.
package model;

public class WorkId {
    public WorkId(Object... args) {
    }
}
