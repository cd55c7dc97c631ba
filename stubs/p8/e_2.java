// Stand-in for RxJava 2 internals, used by Firebase In-App Messaging (not served): obfuscated Flowable e_2, only the members this code uses.
package p8;

public class e_2<T> {
    public static final int x = 128;
}
