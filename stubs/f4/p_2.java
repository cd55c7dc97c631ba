// Stand-in for the User Messaging Platform's internals (not served): obfuscated class p_2, only the members this code uses.
package f4;

public class p_2 extends android.view.View {
    public p_2(android.content.Context context) {
        super(context);
    }

    public void a(String name, String value) {
    }

    public s_2 y;

    public android.os.Handler x;
}
