// Stand-in for media3-ui's PlayerControlView internals (its player, popup, adapters and view holders are private in the served package): only the members this code uses.
package androidx.media3.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.recyclerview.widget.RecyclerView;

public class c_2 extends FrameLayout {
    public Player E0;
    public PopupWindow H;
    public Object W;
    public RecyclerView.Adapter D;
    public RecyclerView.Adapter F;
    public g_2 C;

    public c_2(Context context) {
        super(context);
    }

    public void e(RecyclerView.Adapter adapter) {
    }

    public void o() {
    }

    public static void b(c_2 view, float speed) {
    }

    public class a_2 {
        public final c_2 this$0$ = c_2.this;
    }

    public class i_2 {
        public final c_2 this$0$ = c_2.this;
    }

    public class d_2 {
        public final c_2 this$0 = c_2.this;
        public int f;
        public float[] e;
    }

    public class g_2 {
        public String[] e;
    }

    public class k {
        public final c_2 this$0 = c_2.this;

        public void k(String trackName) {
        }
    }

    public static class j_2 {
        public Tracks.Group a;
        public int b;
        public String c;
    }

    public class f_2 extends RecyclerView.ViewHolder {
        public final c_2 this$0 = c_2.this;
        public RecyclerView.Adapter s;
        public RecyclerView r;

        public f_2(android.view.View itemView) {
            super(itemView);
        }
    }
}
