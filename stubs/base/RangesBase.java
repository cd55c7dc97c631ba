// Stand-in for the Kotlin standard library's ranges facade base class (package-private there): only the members this
// app's code calls.
package base;

public class RangesBase {
    protected RangesBase(int unused) {
    }
}
