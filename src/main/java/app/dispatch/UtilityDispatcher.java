/*
 * Gathers small callbacks and static helpers into one class. The kind field picks the branch in f,
 * accept and apply, while the other interface methods behave the same for every kind. The static
 * helpers convert between two priority numberings, build string keys and fill a map. apply also
 * encodes track groups into a bundle and decodes track-selection overrides from one. Kinds 0, 1
 * and 29, which the argument constructors fix, all fall into the default branches.
 */
package app.dispatch;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.BundleCollectionUtil;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioOffloadSupport;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaSession;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.common.base.CharMatcher;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import com.google.common.primitives.Ints;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import C1.M;
import C1.c1_2;
import C1.s_2;
import C1.u_2;
import C1.v1_2;
import C1.y1_2;
import app.player.timers.LiveTimer;

/**
 * Callback and helper implementation shared by several call sites; {@link #kind} selects the
 * behaviour.
 */
public final class UtilityDispatcher
        implements M.d_2, v1_2.g_2, Consumer, u8.c_2,
        u8.d_2, u8.b_2, Function, ka.h_2, e2.g_2.e_2, j3.l_2.a_2, l5.d_2,
        DefaultAudioSink.AudioOffloadSupportProvider, ListenerSet.Event {

    /**
     * kind picks the branch in f, accept and apply. The constructors that take arguments ignore
     * them and fix kind at 0, 1 or 29.
     */
    public final int kind;

    public UtilityDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void d() {
        int kind = LiveTimer.KIND;
    }

  @Override
  public Object f(l5.s_2 listener) {
    // Kind 22 returns the executor held by ExecutorsRegistrar.b; every other kind passes the
    // argument to TransportRegistrar.a.
    return switch (kind) {
        case 22 -> (ScheduledExecutorService) ExecutorsRegistrar.b.get();
      default -> TransportRegistrar.a(listener);
    };
  }

  /** Maps 0..4 to 1..5; any other value to 0. */
    public static int toLegacyPriority(int priority) {
        switch (priority) {
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 0:
                return 1;
        }
        // Values outside 0..4 collapse to 0; for example, -1 and 7 both give 0, while no value in
        // 0..4 gives 0.
        return 0;
    }

  /** Maps 1..5 to 0..4; any other value to 0. */
  public static int fromLegacyPriority(int legacyPriority) {
    // This reverses toLegacyPriority, so applying both restores a value: 0 → 1
    // → 0.
    return switch (legacyPriority) {
        case 1 -> 0;
        case 2 -> 1;
        case 3 -> 2;
        case 4 -> 3;
        case 5 -> 4;
      // Anything outside 1..5, including 0, gives 0, so fromLegacyPriority(toLegacyPriority(9)) is
      // 0, not 9.
      default -> 0;
    };
  }

    public static j4.u1_2 configureTransaction(j4.z0_2 open_cursor) {
        // Gets the object from r(), calls B() and then F() on it, and returns it.
        j4.u1_2 start_transaction = open_cursor.r();
        start_transaction.B();
        start_transaction.F();
        return start_transaction;
    }

    public static app.measurement.ServiceClient checkInitialized(app.measurement.MeasurementHost host) {
        // Returns host.serviceClient() directly, without any further check.
        return host.serviceClient();
    }

    public static String joinKeyParts(int timerInterval, int protocolInterval, String prefix, String separator) {
        // Example: joinKeyParts(5, 7, "k", ":") gives "k5:7".
        return new StringBuilder(prefix).append(timerInterval).append(separator).append(protocolInterval).toString();
    }

    public static String concatIntString(int identifierLength, String identifier) {
        // The number comes after the string: concatIntString(3, "id") gives "id3".
        return new StringBuilder(identifier).append(identifierLength).toString();
    }

    public static String concatStringLong(String identifier, long partID) {
        // Example: concatStringLong("part", 12L) gives "part12".
        return new StringBuilder(identifier).append(partID).toString();
    }

    public static void putPair(HashMap metrics, String mostVulnerableTargetKey, Integer mostVulnerableTargetNumber, int identifierSize, String identifierKey) {
        // If both keys are equal, the second put, identifierSize, replaces the first value.
        metrics.put(mostVulnerableTargetKey, mostVulnerableTargetNumber);
        metrics.put(identifierKey, identifierSize);
    }

    @Override
    public void i(u_2.d_2 callback, int userVisibleOrder) {
        // Only dereferences the callback, so a null callback throws NullPointerException; nothing
        // is sent.
        callback.getClass();
    }

    @Override
    public boolean test(Object seekable) {
        // Returns the negation of the Boolean; a null argument throws NullPointerException when it
        // is unboxed.
        return !(Boolean) seekable;
    }

  @Override
  public void a(e2.g_2.d_2 transportContext, e2.g_2 transportFactory) {
    // Calls e() on the context and ignores the factory.
    transportContext.e();
  }

    @Override
    public void invoke(Object threadEntity) {
        ((AnalyticsListener) threadEntity).getClass();
    }

  @Override
  public void accept(Object exception) {
    // Kind 2 calls z() and kind 3 calls a() on the value as a listener. Every other kind treats
    // the value as a Throwable and logs its message.
    int i = kind;
    if (i == 2) {
      ((y1_2) exception).z();
    } else if (i == 3) {
      ((y1_2) exception).a();
    } else {
      A3.j_2.y("Impression store read fail: " + ((Throwable) exception).getMessage());
    }
  }

  @Override
  public Object n(
      M future, MediaSession.ControllerInfo result, int action) {
    ((s_2) future).t(result);
    throw null;
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 5, 8, 9, 10, 13, 18 and 20 have their own branches; every other kind decodes a
        // TrackSelectionOverride from a Bundle.
        return switch (this.kind) {
            case 5 -> ((d6.a_2) obj).B();
            case 8 -> {
                c6.b_2 message = (c6.b_2) obj;
                // Message types with ordinals 0 through 3 go to p8.i_2.b; any later ordinal is
                // logged and replaced with B8.d_2.x.
                yield switch (message.y().C().ordinal()) {
                    case 0, 1, 2, 3 -> p8.i_2.b(message);
                    default -> {
                        A3.j_2.v("Filtering non-displayable message");
                        yield B8.d_2.x;
                    }
                };
            }
            case 9 -> ((TrackGroup) obj).type;
            case 10 -> trackInfoToBundle((J0.X_2) obj);
            case 13 -> quoteIfNeeded((String) obj);
            // The join returns each transport context that has at least one event, listed once
            // thanks to distinct; c1_2(13) converts the cursor rows.
            case 18 -> (List) j3.l_2.N(((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new c1_2(13));
            case 20 -> {
                m0.w_2 pair = (m0.w_2) obj;
                // Joins the pair's two values as "a: b".
                yield pair.a + ": " + pair.b;
            }
            default -> overrideFromBundle(obj);
        };
    }

  /** Returns the value unchanged when every character passes the check, else quoted and escaped. */
  private static String quoteIfNeeded(String seekable) {
      // An empty string is always quoted, because allMatch also requires a non-empty value.
      CharMatcher matcher = Z4.a_2.g;
      matcher.getClass();
      boolean allMatch = true;
      // Scans from the end and stops at the first character the matcher rejects.
      for (int index = seekable.length() - 1; index >= 0; index--) {
          if (!matcher.matches(seekable.charAt(index))) {
              allMatch = false;
              break;
          }
      }
      if (allMatch && !seekable.isEmpty()) {
          return seekable;
    }
      // The capacity leaves room for 16 extra characters for quotes and escapes, and the builder
      // grows if more are needed.
      StringBuilder builder = new StringBuilder(seekable.length() + 16);
      builder.append('\"');
      for (int i = 0; i < seekable.length(); i++) {
          char c = seekable.charAt(i);
      // Only CR, backslash and double quote get a backslash in front; a line feed and every other
      // character are copied as they are. For example, a\b becomes "a\\b" when quoting applies.
      if (c == '\r' || c == '\\' || c == '\"') {
        builder.append('\\');
      }
      builder.append(c);
    }
    builder.append('\"');
    return builder.toString();
  }

  public static long pollIntervalFor(t0.i0_2 playback) {
    // Returns 1000000 only when getState() is 1 and e() or d() is true; otherwise it returns
    // 10000. Example: state 1 with e() true gives 1000000, while state 2 gives 10000 whatever e()
    // and d() return.
    if (playback.getState() != 1 || (!playback.e() && !playback.d())) {
      return 10000L;
    }
    return 1000000L;
  }

    private static Bundle trackInfoToBundle(J0.X_2 obj) {
        obj.getClass();
        // Each group in obj.b is encoded with toBundle, keeping list order, and the list is stored
        // under the key J0.X_2.e.
        Bundle bundle = new Bundle();
        ImmutableList groups = obj.b;
        ArrayList list = new ArrayList<>(groups.size());
        UnmodifiableListIterator iterator = groups.listIterator(0);
        while (iterator.hasNext()) {
            list.add(((TrackGroup) iterator.next()).toBundle());
        }
        bundle.putParcelableArrayList(J0.X_2.e, list);
        return bundle;
    }

    private static TrackSelectionOverride overrideFromBundle(Object obj) {
        TrackGroup trackGroup;
        Bundle bundle = (Bundle) obj;
        // In the outer bundle, key intToStringMaxRadix(0) holds the group and key 1 holds the
        // selected track indices. In the group bundle, key 0 holds the formats and key 1 holds the
        // id.
        Bundle bundle2 = bundle.getBundle(Util.intToStringMaxRadix(0));
        // A missing group bundle or index array throws NullPointerException through getClass, but
        // a missing format list just gives a group with no formats.
        bundle2.getClass();
        ArrayList parcelableArrayList = bundle2.getParcelableArrayList(Util.intToStringMaxRadix(0));
        List trackGroups;
        if (parcelableArrayList == null) {
            ImmutableList classInit = ImmutableList.of();
            trackGroups = ImmutableList.of();
        } else {
            trackGroups = BundleCollectionUtil.fromBundleList(Format::fromBundle, parcelableArrayList);
        }
        trackGroup = new TrackGroup(
      bundle2.getString(Util.intToStringMaxRadix(1), ""), (Format[]) trackGroups.toArray(new Format[0]));
    int[] iArr = bundle.getIntArray(Util.intToStringMaxRadix(1));
    iArr.getClass();
    // Ints.asList presents the index array as a List of Integer for the override.
    return new TrackSelectionOverride(trackGroup, Ints.asList(iArr));
  }

    @Override
    public AudioOffloadSupport getAudioOffloadSupport(Format session, AudioAttributes customCommand) {
        // Reports offload as unsupported for every format and set of audio attributes.
        return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
    }

    public UtilityDispatcher(Tracks mediaItem_localConfiguration_1) {
        this(0);
    }

    public UtilityDispatcher(String str, int i, int coerceToInt, MediaLibraryService.LibraryParams flushMessages) {
        this(1);
    }

    public UtilityDispatcher(AnalyticsListener.EventTime operation, PlaybackParameters value) {
        this(29);
    }

}
