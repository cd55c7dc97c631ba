// Stand-in for emoji2's FontRequestEmojiCompatConfig internals (emoji2 is not on the build): only the members this code uses.
package androidx.emoji2.text;

import android.content.Context;

import fonts.FontResult;

public class e_2 {
    public static class a_2 {
    }

    public static class b_2 {
        public final Object d = new Object();
        public c_2.h_2 h;
        public a_2 c;
        public Context a;

        public FontResult d() {
            return null;
        }

        public void b() {
        }
    }
}
