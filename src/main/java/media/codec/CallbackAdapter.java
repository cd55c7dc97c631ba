/*
 * Bundles many single-method callbacks into one class: the int variant fixed at construction picks
 * which behaviour accept, apply and invoke perform, while dispatch, extract, create, evaluate and
 * test run the same way for every variant. The static helpers build strings into StringBuilders,
 * copy maps into unmodifiable snapshots, map small indices to one-based ones and derive
 * track-selector builders. Callers that need a particular behaviour must construct the adapter
 * with the matching variant, since an unmatched value falls to each switch's default branch.
 */
package media.codec;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.google.common.base.Function;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import app.player.timers.MovieTimer;
import components.InstanceContainer;
import components.InstanceFactory;
import dispatch.PlaybackListener;
import events.EventSource;
import functions.Condition;
import loading.Loader;
import logging.Logs;
import messaging.Record;
import platform.VersionComponent;
import platform.VersionEntry;
import platform.VersionPublisher;
import platform.VersionRegistry;
import reactive.Action;

public final class CallbackAdapter implements CodecCallback.Listener, Consumer, Action, u8.d_2, Id3Decoder.FramePredicate, InstanceFactory, Condition, EventSource.Dispatcher, VersionComponent.Extractor, Loader.Callback, Function, ListenerSet.Event, ka.h_2 {
    /**
     * Chosen once in the constructor and never changed; the three EventTime constructors set the
     * fixed values 26, 28 and 24, which invoke branches on.
     */
    public final int variant;

    public CallbackAdapter(int i) {
        this.variant = i;
    }

    public CallbackAdapter(AnalyticsListener.EventTime eventInfo, int i) {
        this.variant = 26;
    }

    public CallbackAdapter(AnalyticsListener.EventTime eventInfo, LoadEventInfo loadInfo, MediaLoadData loadData) {
        this.variant = 28;
    }

    public CallbackAdapter(AnalyticsListener.EventTime eventInfo, Object value, int i) {
        this.variant = i;
    }

    public CallbackAdapter(AnalyticsListener.EventTime eventInfo, boolean flag, int i) {
        this.variant = 24;
    }

    // Maps 0..4 to 1..5; any other value maps to 0.
    public static int oneBasedIndex(int i) {
        switch (i) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                return 0;
        }
    }

    /**
     * Throws NullPointerException through getClass when parameters is null; otherwise returns a
     * fresh builder seeded from source, so edits to it leave source unchanged.
     */
    public static DefaultTrackSelector.Parameters.Builder newBuilder(DefaultTrackSelector.Parameters parameters, DefaultTrackSelector.Parameters source) {
        parameters.getClass();
        return source.buildUpon();
    }

    public static String concat(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /**
     * Mutates the caller's builder and returns its whole content, e.g. a builder holding "t=" with
     * 5 and "ms" yields "t=5ms".
     */
    public static String appendAndBuild(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Copies before wrapping, so later changes to the argument map do not show through the
     * returned read-only view.
     */
    public static Map immutableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    /**
     * Writes into the caller's builder and returns nothing, e.g. 3, "x", 4, "" appends "3x4".
     */
    public static void appendAll(StringBuilder builder, int first, String separator, int second, String suffix) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
    }

    @Override
    public void dispatch(EventSource.Listener listener, EventSource eventSource) {
        listener.onEvent(eventSource);
    }

    @Override
    public void accept(Object obj) {
        // Each branch casts obj to the type its variant expects, so passing another type throws
        // ClassCastException.
        switch (this.variant) {
            case 1:
                ((PlaybackListener) obj).onPlay();
                break;
            case 2:
                ((PlaybackListener) obj).onPause();
                break;
            case 3:
                ((PlaybackListener) obj).onStop();
                break;
            case 5: {
                Throwable error = (Throwable) obj;
                Log.e("FIAM.Headless", "Rate limiter client write failure");
                break;
            }
            case 7:
                // A null message prints as "null" through string concatenation.
                Logs.log("Service fetch error: " + ((Throwable) obj).getMessage());
                break;
            case 8:
                Logs.log("Cache read error: " + ((Throwable) obj).getMessage());
                break;
            default:
                ((ExecutorService) obj).shutdown();
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Variant 10 returns the byte array unchanged. Every other variant turns a SubtitleConfiguration
        // into a Bundle.
        switch (this.variant) {
            case 10:
                return (byte[]) obj;
            default:
                MediaItem.SubtitleConfiguration config = (MediaItem.SubtitleConfiguration) obj;
                config.getClass();
                Bundle bundle = new Bundle();
                // The uri key is always written; every later field is skipped when null or zero,
                // so a reader must treat a missing key as that default.
                bundle.putParcelable(Util.intToStringMaxRadix(0), config.uri);
                String mimeType = config.mimeType;
                if (mimeType != null) {
                    bundle.putString(Util.intToStringMaxRadix(1), mimeType);
                }
                String language = config.language;
                if (language != null) {
                    bundle.putString(Util.intToStringMaxRadix(2), language);
                }
                int selectionFlags = config.selectionFlags;
                if (selectionFlags != 0) {
                    bundle.putInt(Util.intToStringMaxRadix(3), selectionFlags);
                }
                int roleFlags = config.roleFlags;
                if (roleFlags != 0) {
                    bundle.putInt(Util.intToStringMaxRadix(4), roleFlags);
                }
                String label = config.label;
                if (label != null) {
                    bundle.putString(Util.intToStringMaxRadix(5), label);
                }
                String id = config.id;
                if (id != null) {
                    bundle.putString(Util.intToStringMaxRadix(6), id);
                }
                return bundle;
        }
    }

    @Override
    public String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Yields the target SDK level as decimal text, e.g. 34 becomes "34", and an empty string
        // when no ApplicationInfo is available.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public void d() {
        int kind = MovieTimer.KIND;
    }

    @Override
    public Object create(InstanceContainer container) {
        // Gathers every VersionEntry registered in the container; the publisher receives them
        // together with the shared registry.
        Set entries = container.allOf(VersionEntry.class);
        VersionRegistry registry = VersionRegistry.instance;
        if (registry == null) {
            // Re-reads the instance under the class lock so a thread that lost the race reuses the
            // registry the winner stored rather than creating a second one.
            synchronized (VersionRegistry.class) {
                registry = VersionRegistry.instance;
                if (registry == null) {
                    registry = new VersionRegistry();
                    VersionRegistry.instance = registry;
                }
            }
        }
        return new VersionPublisher(entries, registry);
    }

    @Override
    public boolean evaluate(int version, int id0, int id1, int id2, int id3) {
        // For major version 2 only the first three id bytes count: it returns false just for 80,
        // 73, 67. For any other version all four must match 65, 80, 73, 67 to return false; e.g.
        // version 3 with 65, 80, 73, 68 returns true.
        return version != 2 ? (id0 == 65 && id1 == 80 && id2 == 73 && id3 == 67) ? false : true : (id0 == 80 && id1 == 73 && id2 == 67) ? false : true;
    }

    @Override
    public void invoke(Object obj) {
        int variant = this.variant;
        AnalyticsListener listener = (AnalyticsListener) obj;
        // The cast runs before the switch, so a non-AnalyticsListener throws whatever the variant;
        // every branch then only null-checks the listener.
        switch (variant) {
            case 24:
                listener.getClass();
                return;
            case 25:
                listener.getClass();
                return;
            case 26:
                listener.getClass();
                return;
            case 27:
                listener.getClass();
                return;
            case 28:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        // True only when both the record's name and its details' name are non-empty;
        // TextUtils.isEmpty counts null as empty, so a null name also gives false.
        return (TextUtils.isEmpty(((Record) obj).getName()) || TextUtils.isEmpty(((Record) obj).getDetails().getName())) ? false : true;
    }
}
