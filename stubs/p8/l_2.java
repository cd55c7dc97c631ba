// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated Observable l_2, only the members this code uses.
package p8;

public class l_2<T> {
}
