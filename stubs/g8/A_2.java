// Stand-in for an obfuscated library class (not served): only the members this app's code calls.
package g8;

public class A_2 {
    public Task c;

    public static class Task {
        public void c() {
        }
    }
}
