// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated MaybeSource k, only the members this code uses.
package p8;

public interface k<T> {
}
