// Stand-in for Firebase In-App Messaging internals (not served): obfuscated class T_2, only the members this code uses.
package G5;

public class T_2 {
    public boolean b;
    public boolean c;
}
