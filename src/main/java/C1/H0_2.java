/*
 * Bundles several small callbacks behind one type code that the constructors fix and nothing
 * changes afterwards. accept, apply and run branch on it, while a, b and c ignore it. apply either
 * rebuilds a Media3 subtitle configuration from a Bundle (type 13) or wraps a Clock in a
 * DefaultAnalyticsCollector. accept either calls R on a y1_2 (type 0) or logs a string, and run
 * logs one of two fixed messages. The two static helpers format RecyclerView diagnostics.
 * Instances carry no state besides type, so one object gives the same behaviour on every call.
 */
package C1;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.session.MediaSession;

import com.google.common.base.Function;

import java.util.List;

/**
 * Several small callbacks merged into one class; {@code type} selects the behaviour.
 */
public final class H0_2 implements Consumer, v1_2.c_2, u8.a_2, u8.b_2, e2.g_2.e_2, U5.e_2.a_2, Function, ListenerSet.Event {

    /**
     * Read by accept, apply, invoke and run, so an instance only ever follows the branch it was
     * built for.
     */
    public final int type;

    public H0_2(int type) {
        this.type = type;
    }

    /**
     * Appends after a leading space and returns the builder's full text, so whatever the caller
     * already put in builder stays in front; the builder itself is left changed.
     */
    public static String appendAndBuild(RecyclerView view, StringBuilder builder) {
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }

    /**
     * Returns a fresh builder so the caller can keep appending; for example ("a", "b", "c") gives
     * a builder holding "abc".
     */
    public static StringBuilder concat(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    @Override
    public final void a(e2.g_2.d_2 callback, e2.g_2 source) {
        callback.b(source);
    }

    @Override
    public final void accept(Object obj) {
        // Type 0 needs obj to be a y1_2, and every other type needs a String; any other object
        // fails with ClassCastException.
        switch (type) {
            case 0: {
                ((y1_2) obj).R();
                return;
            }
            default: {
                A3.j_2.v("Event Triggered: " + (String) obj);
                return;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (type) {
            case 13: {
                Bundle bundle = (Bundle) obj;
                // The keys are the integers 0 to 6 turned into strings by
                // Util.intToStringMaxRadix, so they must match the keys the Bundle was written
                // with.
                Uri uri = (Uri) bundle.getParcelable(Util.intToStringMaxRadix(0));
                // A Bundle without a Uri throws NullPointerException here, before any builder is
                // made.
                uri.getClass();
                String mimeType = bundle.getString(Util.intToStringMaxRadix(1));
                String language = bundle.getString(Util.intToStringMaxRadix(2));
                int selectionFlags = bundle.getInt(Util.intToStringMaxRadix(3), 0);
                int roleFlags = bundle.getInt(Util.intToStringMaxRadix(4), 0);
                String label = bundle.getString(Util.intToStringMaxRadix(5));
                String id = bundle.getString(Util.intToStringMaxRadix(6));
                MediaItem.SubtitleConfiguration.Builder builder = new MediaItem.SubtitleConfiguration.Builder(uri);
                builder.setUri(uri);
                builder.setMimeType(MimeTypes.normalizeMimeType(mimeType));
                builder.setLanguage(language);
                builder.setSelectionFlags(selectionFlags);
                builder.setRoleFlags(roleFlags);
                builder.setLabel(label);
                builder.setId(id);
                return builder.build();
            }
            default: {
                // Every type except 13 builds an analytics collector on the Clock obj.
                return new DefaultAnalyticsCollector((Clock) obj);
            }
        }
    }

    @Override
    public final void b(y1_2 playbackListener, MediaSession.ControllerInfo processingContext, List list) {
        // Only the list reaches the listener; the controller info is not used.
        playbackListener.u0(list);
    }

    @Override
    public final String c(Context context) {
        ApplicationInfo app = context.getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists only from API 24, so older platforms or a null info
        // give an empty string; otherwise a minimum SDK of 21 gives "21".
        return (app != null && Build.VERSION.SDK_INT >= 24) ? String.valueOf(app.minSdkVersion) : "";
    }

    @Override
    public final void invoke(Object obj) {
        // Any object that is not an AnalyticsListener throws ClassCastException here; every branch
        // then only null-checks the listener.
        AnalyticsListener listener = (AnalyticsListener) obj;
        switch (type) {
            case 15 -> {
                listener.getClass();
            }
            case 16 -> {
                listener.getClass();
            }
            case 17 -> {
                listener.getClass();
            }
            case 18 -> {
                listener.getClass();
            }
            case 19 -> {
                listener.getClass();
            }
            case 20 -> {
                listener.getClass();
            }
            case 21 -> {
                listener.getClass();
            }
            default -> {
                listener.getClass();
            }
        }
    }

    @Override
    public final void run() {
        // Type 2 logs the rate limiter message; every other type logs the cache message.
        switch (type) {
            case 2 -> {
                A3.j_2.v("Rate limiter client write success");
            }
            default -> {
                A3.j_2.v("Wrote to cache");
            }
        }
    }

    /**
     * Neither argument is stored; type is always 20.
     */
    public H0_2(AnalyticsListener.EventTime source, int value) {
        this.type = 20;
    }

    /**
     * Only type is kept from the arguments.
     */
    public H0_2(AnalyticsListener.EventTime source, int type, byte marker) {
        this.type = type;
    }

    public H0_2(AnalyticsListener.EventTime source, Object value, int type) {
        this.type = type;
    }

    /**
     * Neither argument is stored; type is always 18.
     */
    public H0_2(AnalyticsListener.EventTime source, boolean flag) {
        this.type = 18;
    }
}
