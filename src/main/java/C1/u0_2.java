/*
 * Two-slot callback whose x and y are read as different types depending on the method called. It
 * forwards an audio decoder release to an analytics listener and computes a value from x and y. It
 * answers a library request for the recent root with a one-item result and filters out entries
 * older than a configured age.
 */
package C1;

import android.os.SystemClock;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaSession;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.UnmodifiableListIterator;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.Objects;

public final class u0_2 implements v1_2.g_2, u8.d_2, k3.b_2.a_2, ListenerSet.Event {
    public final Object x;
    public final Object y;

    public u0_2(Object o1, Object o2) {
        this.x = o1;
        this.y = o2;
    }

    /**
     * The two ints are not stored; only the string and the params are kept.
     */
    public u0_2(String str, int i, int i1, MediaLibraryService.LibraryParams params) {
        this.x = str;
        this.y = params;
    }

    /**
     * The two longs are dropped. The event time goes to y and the string to x, which is the layout
     * invoke reads.
     */
    public u0_2(AnalyticsListener.EventTime a2, String str, long j, long j2) {
        this.y = a2;
        this.x = str;
    }

    @Override
    public final void invoke(Object value) {
        AnalyticsListener outer = (AnalyticsListener) value;
        AnalyticsListener.EventTime callbacks = (AnalyticsListener.EventTime) this.y;

        outer.getClass();
        outer.onAudioDecoderReleased(callbacks, (String) this.x);
    }

    @Override
    public final Object k() {
        return ((i3.i_2) this.x).c.F((c3.j_2) this.y);
    }

    @Override
    public final Object n(M task, MediaSession.ControllerInfo controller, int i) {
        M self = (s_2) task;
        self.getClass();

        if (!Objects.equals((String) this.x, "androidx.media3.session.recent.root")) {
            self.t(controller);
            throw null;
        }
        ListenableFuture future;
        // A result is built only when h.q is non-null; otherwise the future holds q_2.a(-6).
        if (self.h.q != null) {
            self.w();

            if (self.t.b() == 1) {
                if (self.x) {
                    self.g();
                }
                throw null;
            }

            // The single item uses default clipping and live settings and empty request metadata.
            // It is playable but not browsable and carries the fixed recent-item id.
            MediaItem.ClippingConfiguration.Builder propertiesBuilder = new MediaItem.ClippingConfiguration.Builder();

            ImmutableMap emptyMap = ImmutableMap.of();
            ImmutableList builder = ImmutableList.of();
            ImmutableList emptyList = ImmutableList.of();
            Collections.emptyList();

            MediaItem.LiveConfiguration.Builder configBuilder = new MediaItem.LiveConfiguration.Builder();

            MediaItem.RequestMetadata c = MediaItem.RequestMetadata.EMPTY;

            MediaMetadata.Builder d = new MediaMetadata.Builder();
            d.setIsBrowsable(Boolean.FALSE);
            d.setIsPlayable(Boolean.TRUE);

            MediaMetadata flags = d.build();

            ImmutableList items = ImmutableList.of(new MediaItem.Builder().setMediaId("androidx.media3.session.recent.item").setClippingConfiguration(propertiesBuilder.build())
                    .setLiveConfiguration(configBuilder.build()).setMediaMetadata(flags).setRequestMetadata(c).build());

            String tag = q_2.g;
            // Each item is passed to q_2.b before the list is copied into the result.
            UnmodifiableListIterator it = items.listIterator(0);
            while (it.hasNext()) {
                q_2.b((MediaItem) it.next());
            }

            long now = SystemClock.elapsedRealtime();

            ImmutableList result = ImmutableList.copyOf(items);

            MediaLibraryService.LibraryParams params = (MediaLibraryService.LibraryParams) this.y;
            // q_2 receives 0, the elapsed-realtime timestamp, the stored params and the copied
            // list.
            future = Futures.immediateFuture(new q_2<>(0, now, params, null, result, 3));
        } else {
            future = Futures.immediateFuture(q_2.a(-6));
        }
        return future;
    }

    @Override
    public final boolean test(Object candidate) {
        G5.K_2 item = (G5.K_2) candidate;
        G5.N_2 outer = (G5.N_2) this.x;
        // Keeps entries whose age, now minus D(), is at most config.c(). With now 1000 and c()
        // 600, a D() of 400 gives age 600 and passes, while a D() of 399 gives 601 and fails.
        long now = outer.b.a();

        long genesisMs = item.D();

        K5.n_2 config = (K5.n_2) this.y;

        return !(now - genesisMs > config.c());
    }
}
