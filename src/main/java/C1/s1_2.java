/*
 * Multi-purpose callback whose behavior depends on which interface method is called and, for some
 * methods, on the integer x. The object y is cast to a different type in each method. It covers
 * list selection and dialog callbacks that refresh activity screens. It also covers media helpers:
 * a time-to-sample mapping, subtitle buffer recycling, controller-visibility handling and a
 * playback state change. Future and predicate callbacks turn a registration response into a token
 * or check whether a payload's time window is open.
 */
package C1;

import android.media.audiofx.LoudnessEnhancer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.media3.ui.PlayerView;
import androidx.media3.common.util.Util;
import androidx.media3.session.MediaSession;
import androidx.media3.common.util.BackgroundThreadStateHandler;
import androidx.media3.decoder.DecoderOutputBuffer;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.SubtitleOutputBuffer;
import androidx.media3.session.SessionResult;

import com.google.common.util.concurrent.Futures;
import com.google.common.base.Function;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

import app.adapter.ChannelCardAdapter;
import app.adapter.SelectableListAdapter;
import app.dialogs.DialogHelper;
import app.dialogs.DismissibleDialog;
import app.dialogs.SortDialog;
import garrilor.app.activity.FilterActivity;
import garrilor.app.activity.FilterPlaylistActivity;
import garrilor.app.activity.LiveTvActivity;
import garrilor.app.activity.PlaylistMovieActivity;
import garrilor.app.activity.SeriesActivity;
import garrilor.app.activity.epg.EPGTwoActivity;
import garrilor.app.activity.player.PlayerLocalActivity;
import garrilor.app.activity.ui.BlackPantherActivity;
import garrilor.app.activity.ui.ChristmasUIActivity;
import garrilor.app.activity.ui.HalloweenUIActivity;
import garrilor.app.activity.ui.MovieUIActivity;
import garrilor.app.activity.ui.OneUIActivity;
import app.dispatch.TaskRunnable5;

public final class s1_2 implements v1_2.g_2, u8.c_2, u8.b_2, u8.d_2, p8.g_2, Q0.g_2.a_2, o4.a_2, o4.d_2, Maps.EntryTransformer, S0.f_2.d_2, SelectableListAdapter.OnItemSelectedListener, ChannelCardAdapter.OnItemClickListener, DialogHelper.CancelCallback, SortDialog.SortListener, DismissibleDialog.Listener, PlayerView.ControllerVisibilityListener, Function, DecoderOutputBuffer.Owner, BackgroundThreadStateHandler.StateChangeListener {

    /**
     * Picks the branch in methods that switch on it. Values with no matching case fall to the
     * default branch, so y must then have that branch's type.
     */
    public final int x;
    public final Object y;
    public s1_2(int k, Object o) {
        this.x = k;
        this.y = o;
    }

    @Override
    public final void onItemClick(int i) {
        // Item clicks go through the selection path, so both listeners act the same for a given x.
        onItemSelected(i);
    }

    @Override
    public final void onItemSelected(int i) {
        switch (x) {
            case 10: // FilterActivity
                // For these two screens, selecting the index that is already selected does
                // nothing; the series screen reselects every time.
                if (((FilterActivity) this.y).selectedIndex != i) {
                    ((FilterActivity) this.y).selectItem(i);
                    return;
                }
                return;
            case 12: // LiveTvActivity
                if (((LiveTvActivity) this.y).selectedIndex != i) {
                    ((LiveTvActivity) this.y).selectCategory(i);
                    return;
                }
                return;
            case 15: // SeriesActivity
                ((SeriesActivity) this.y).pageLoader.select(i);
                return;
            // Any other x is treated as the EPG screen. The index is stored on the activity and
            // the adapter, then the list redraws before the item is selected.
            default: // EPGTwoActivity
                EPGTwoActivity activity = (EPGTwoActivity) this.y;
                activity.selectedIndex = i;
                activity.listAdapter.selectedPosition = i;
                activity.listAdapter.notifyDataSetChanged();
                activity.selectItem(i);
                return;
        }
    }

    @Override
    public final void accept(Object value) {
        Throwable thr = (Throwable) value;
        G5.u_2 z = (G5.u_2) this.y;
        z.getClass();
        // The throwable is not inspected; any failure resets b to the shared value B8.d_2.x.
        z.b = (p8.i_2<d6.b_2>) (p8.i_2) B8.d_2.x;
    }

    @Override
    public final Object apply(Object value) {
        switch (x) {
            case 1: {
                Throwable thr = (Throwable) value;
                // Throwables that are not Exceptions are wrapped in RuntimeException, so a always
                // receives an Exception.
                if (thr instanceof Exception) {
                    ((o4.j_2) this.y).a((Exception) thr);
                } else {
                    ((o4.j_2) this.y).a(new RuntimeException(thr));
                }
                return B8.d_2.x;
            }
            default: {
                m1.l_2 route = (m1.l_2) value;
                m1.d_2 wrapper = (m1.d_2) this.y;

                // A null route passes through as null. A non-null route becomes null only when bit
                // 0x800 of b is set and p0.f_2.f accepts route.g.
                if (route == null) {
                    wrapper.getClass();
                } else {
                    if ((wrapper.b & 0x800) != 0 && p0.f_2.f(route.g)) {
                        route = null;
                    }
                }
                return route;
            }
        }
    }

    @Override
    public final void onStateChanged(Object a, Object b) {
        ((Integer) a).getClass();
        int position = ((Integer) b).intValue();
        t0.E_2 player = (t0.E_2) this.y;
        player.d1();
        // d1 runs first. Message 40 then carries the value in arg1 to the player's internal
        // handler, and event 21 passes the same value to listeners.
        player.l.D.obtainMessage(40, position, 0).sendToTarget();
        K0_2 flagEvent = new K0_2(position);
        player.m.sendEvent(21, flagEvent);
    }

    @Override
    public final void onCancel() {
        // Each static read below only forces the activity class to be initialised.
        switch (x) {
            // Cases 21 to 24 pick the themed screen. Any other x is treated as OneUIActivity,
            // which reloads live TV just as case 24 does.
            case 21: {
                int initial = BlackPantherActivity.DEFAULT_STATE;
                ((BlackPantherActivity) this.y).refreshSeries();
                return;
            }
            case 22: {
                int initial = ChristmasUIActivity.DEFAULT_PAGE;
                ((ChristmasUIActivity) this.y).loadMovieData();
                return;
            }
            case 23: {
                int initial = HalloweenUIActivity.NONE;
                ((HalloweenUIActivity) this.y).refreshMovieData();
                return;
            }
            case 24: {
                int initial = MovieUIActivity.DEFAULT_VALUE;
                MovieUIActivity self = (MovieUIActivity) this.y;
                self.refreshLiveTv();
                return;
            }
            default: {
                int initial = OneUIActivity.DEFAULT_PAGE;
                ((OneUIActivity) this.y).refreshLiveTv();
                return;
            }
        }
    }

    @Override
    public final long d(long value) {
        // Scales value by sampleRate per million, then clamps it to [0, totalSamples - 1]. For example,
        // 2,500,000 with a rate of 30 gives 75. The product is formed before dividing, so it must fit in a long.
        return Util.constrainValue(value * ((FlacStreamMetadata) this.y).sampleRate / 1000000L, 0L, ((FlacStreamMetadata) this.y).totalSamples - 1L);
    }

    @Override
    public final Object transformEntry(Object a, Object b) {
        // Every map value must be a List and y must be a W4.a0_2, because both are cast. The entry
        // key is bound together with tracker C into a W4.M before the list goes to W4.L_2.b.
        Collection runnable = (Collection) b;
        W4.b0_2 outer = (W4.b0_2) this.y;
        outer.getClass();
        W4.b0_2 target = (W4.a0_2) outer;

        List list = (List) runnable;

        W4.Q_2 tracker = target.C;
        tracker.getClass();

        return W4.L_2.b(list, new W4.M(tracker, a));
    }

    @Override
    public final void releaseOutputBuffer(DecoderOutputBuffer buf) {
        // The buffer must be a q1.c_2.b_2. It is cleared before being added back to b, so a reused
        // buffer starts empty.
        SubtitleOutputBuffer self = (q1.c_2.b_2) buf;
        q1.c_2 playerEvents = (q1.c_2) this.y;
        playerEvents.getClass();
        self.clear();
        playerEvents.b.add(self);
    }

    @Override
    public final void onVisibilityChanged(int visible) {
        LoudnessEnhancer volumeBoost = PlayerLocalActivity.volumeBoost;
        PlayerLocalActivity self = (PlayerLocalActivity) this.y;
        self.getClass();
        // A visibility of 0 is View.VISIBLE, so pauseOnBack is true only while the controller is
        // shown.
        PlayerLocalActivity.pauseOnBack = (visible == 0);
        // keysLocked comes from isControllerFullyVisible, not from the visible argument.
        PlayerLocalActivity.keysLocked = self.playerView.isControllerFullyVisible();
        // This view is given the same visibility value as the controller.
        self.findViewById(0x7f0a02de).setVisibility(visible);
        app.platform.WindowUtils.setSystemBarsVisible(self, self.playerView, visible == 0);
        // On television devices, focus moves to a fixed view only when the controller becomes
        // visible.
        if (PlayerLocalActivity.isTelevision && visible == 0) {
            self.findViewById(0x7f0a0119).requestFocus();
        }
    }

    @Override
    public final void onApply() {
        int initial = PlaylistMovieActivity.ORIENTATION_LANDSCAPE;

        PlaylistMovieActivity self = (PlaylistMovieActivity) this.y;
        self.getClass();

        // new Handler() needs a Looper on this thread. A zero delay still runs the reload after the
        // current message rather than inline.
        new Handler().postDelayed(new TaskRunnable5(6, self), 0L);
    }

    @Override
    public final void i(o4.i_2 result) {
        S5.M.a_2 f = (S5.M.a_2) this.y;
        // The task result is ignored, and b.d is called with null every time.
        f.b.d(null);
    }
    @Override
    public final void onAction() {
        int initial = FilterPlaylistActivity.DEFAULT_FILTER_MODE;
        FilterPlaylistActivity owner = (FilterPlaylistActivity) this.y;
        owner.loadItems();
    }

    @Override
    public final void k(A8.c_2.a_2 subscription) {
        ((I5.r_2) this.y).a.getClass();
    }

    @Override
    public final void l(float a) {
        Q0.j_2 self = (Q0.j_2) this.y;
        Q0.s_2 physics = self.o1.b;
        if (physics.f != a) {
            physics.f = a;
            physics.c(false);
        }
        self.U0(self.m0_3);
    }

    @Override
    public final Object n(M task, MediaSession.ControllerInfo controller, int i) {

        Object holder = ((f_2) this.y).g;
        holder.getClass();
        m0.H_2 self = (m0.H_2) holder;

        task.t(controller);
        task.e.getClass();
        // After t has been called for the controller, the answer is always an already completed
        // future with SessionResult code -6.
        SessionResult result = new SessionResult(-6);
        return Futures.immediateFuture(result);
    }

    @Override
    public final Object o(o4.i_2 result) throws IOException {
        ((S5.p_2) this.y).getClass();
        // A null bundle means there was no reply and is reported as SERVICE_NOT_AVAILABLE.
        Bundle bundle = (Bundle) result.i();
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // registration_id is checked first, then unregistered, and the first non-null value is
        // returned.
        String token = bundle.getString("registration_id");
        if (token != null) {
            return token;
        }
        String unregistered = bundle.getString("unregistered");
        if (unregistered != null) {
            return unregistered;
        }
        String error = bundle.getString("error");
        // An error of RST becomes INSTANCE_ID_RESET, and any other error string becomes the
        // exception message. A bundle with none of the three keys is logged with its contents and
        // reported as SERVICE_NOT_AVAILABLE.
        String errorCode = "RST";
        if (errorCode.equals(error)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        if (error != null) {
            throw new IOException(error);
        }
        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    @Override
    public final boolean test(Object p) {
        c6.b_2 candidate = (c6.b_2) p;
        G5.z_2 self = (G5.z_2) this.y;

        // When k.b is set, every candidate passes without its payload being read.
        if (self.k.b) {
            return true;
        }

        long start;
        long end;

        // Vanilla payloads take their window from F() and experimental ones from A(); any other
        // kind is rejected.
        if (candidate.C().equals(c6.b_2.c_2.VANILLA_PAYLOAD)) {
            start = candidate.F().B();
            end = candidate.F().y();
        } else {
            if (candidate.C().equals(c6.b_2.c_2.EXPERIMENTAL_PAYLOAD)) {
                start = candidate.A().B();
                end = candidate.A().y();
            } else {
                return false;
            }
        }
        long now = self.d.a();
        // Both bounds are exclusive. With start 100 and end 200, now values 101 to 199 pass, while
        // 100 and 200 fail.
        return (now > start) && (now < end);
    }
}
