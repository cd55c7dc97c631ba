// Stand-in for Glide's engine Resource (Glide is not served): only the members this app's code calls.
package engine;

public interface Resource<T> {
}
