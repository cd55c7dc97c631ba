/*
 * One class that plays several unrelated roles, chosen by kind and by which method is called. All
 * roles share the three untyped slots source, context and extra. As a PartFactory it builds an
 * Assembly from two providers and a clock. As a track writer, c opens a track and e writes timed
 * data to it. It also logs adapter status events, deep-copies itself for kind 6, and assembles a
 * FileLockHolder in build. Each role expects the slots to hold the types its constructor stored,
 * so calling a method on an instance built for another role fails with ClassCastException.
 */
package injection;

import android.content.Context;

import com.google.android.gms.internal.ads.BA;
import com.google.android.gms.internal.ads.LE;
import com.google.android.gms.internal.ads.Nt;
import com.google.android.gms.internal.ads.Ot;
import com.google.android.gms.internal.ads.Qa;
import com.google.android.gms.internal.ads.Ry;
import com.google.android.gms.internal.ads.Sl;
import com.google.android.gms.internal.ads.TA;
import com.google.android.gms.internal.ads.T_2;
import com.google.android.gms.internal.ads.U0_2;
import com.google.android.gms.internal.ads.Wl;
import com.google.android.gms.internal.ads.XS;
import com.google.android.gms.internal.ads.ZS;
import com.google.android.gms.internal.ads.bD;
import com.google.android.gms.internal.ads.dD;
import com.google.android.gms.internal.ads.du;
import com.google.android.gms.internal.ads.eu;
import com.google.android.gms.internal.ads.gp;
import com.google.android.gms.internal.ads.gy;
import com.google.android.gms.internal.ads.jg;
import com.google.android.gms.internal.ads.jm;
import com.google.android.gms.internal.ads.jp;
import com.google.android.gms.internal.ads.lH;
import com.google.android.gms.internal.ads.mx;
import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.internal.ads.os;
import com.google.android.gms.internal.ads.q4_2;
import com.google.android.gms.internal.ads.uD;
import com.google.android.gms.internal.ads.z4;
import com.google.android.gms.internal.measurement.d_2;

import pipeline.Assembly;
import pipeline.Clock;
import pipeline.Config;
import pipeline.PartFactory;
import pipeline.PartProvider;
import pipeline.Store;

import app.sync.FileLockHolder;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiBuilder implements q4_2, PartFactory {
    /**
     * Set by the constructor. Only clone and the int constructor branch on it.
     */
    public final int kind;
    /**
     * The meaning of these slots depends on the role. Each method below casts them to the types it
     * needs.
     */
    public Object context;
    public Object extra;
    public Object source;

    @Override
    public Object create() {
        Config config = (Config) ((PartProvider) this.source).create();
        Clock clock = ((LE) this.context).a_6();
        Store store = (Store) ((PartProvider) this.extra).create();
        return new Assembly(config, clock, store);
    }

    @Override
    public void c(BA ba, T_2 output, z4 trackId) {
        this.context = ba;
        trackId.a();
        trackId.b();
        n0_2 track = output.v(trackId.d, 5);
        this.extra = track;
        track.d((U0_2) this.source);
    }

    @Override
    public void e(Ry ry) {
        // Works out a time from ba: when the stored offset ba.c is set, the time is ba.c plus
        // ba.b, otherwise it is ba.d(). Data is written only when both this time and the value
        // from ba.e() are set.
        Qa.k((BA) this.context);
        int ignored = TA.a;
        BA ba = (BA) this.context;
        long time;
        // c and b are read together under ba's lock, so the sum uses a consistent pair.
        synchronized (ba) {
            long offset = ba.c;
            // -9223372036854775807L marks an unset time
            time = offset != -9223372036854775807L ? offset + ba.b : ba.d();
        }
        long adjustment = ((BA) this.context).e();
        if (time != -9223372036854775807L && adjustment != -9223372036854775807L) {
            U0_2 format = (U0_2) this.source;
            // When the value from e() differs from the format's q, a copy of the format with p set
            // to it replaces source. The copy is sent to the track before the data, and later
            // calls compare against the copy.
            if (adjustment != format.q) {
                com.google.android.gms.internal.ads.a0_2 formatBuilder = new com.google.android.gms.internal.ads.a0_2(format);
                formatBuilder.p = adjustment;
                U0_2 updated = new U0_2(formatBuilder);
                this.source = updated;
                ((n0_2) this.extra).d(updated);
            }
            // Writes all ry.n() bytes to the track, then calls b with the time and that same size.
            // One call to e therefore produces one write and one b call.
            int size = ry.n();
            ((n0_2) this.extra).f(size, ry);
            ((n0_2) this.extra).b(time, 1, size, 0, null);
        }
    }

    /**
     * Builds one event from extra's factory with the request and config ids, format, latency and
     * status code. Error and adapter details are added when available, and b sends the event.
     * Requires extra to be eu, source to be uD and context to be Ot.
     */
    public void logAdapterStatus(dD request, bD adConfig, int statusCode, mx error, long latency) {
        du event = ((eu) this.extra).a();
        event.a("gqi", request.b);
        event.a("aai", adConfig.w);
        event.a("request_id", adConfig.n0);
        event.a("ad_format", bD.a(adConfig.b));
        event.a("action", "adapter_status");
        event.a("adapter_l", String.valueOf(latency));
        event.a("sc", Integer.toString(statusCode));
        Nt adapter = null;
        if (error != null) {
            event.a("arec", Integer.toString(error.y.x));
            String message = error.getMessage();
            Pattern pattern = ((uD) this.source).a;
            Matcher matcher;
            String errorCode;
            // The error code is the first match of source's pattern in the message. With no
            // pattern, no message or no match, the areec key is left out. Example: a digit pattern
            // on "failed: 3 timeout" yields "3".
            if (pattern != null && message != null && (matcher = pattern.matcher(message)).find()) {
                errorCode = matcher.group();
            } else {
                errorCode = null;
            }
            if (errorCode != null) {
                event.a("areec", errorCode);
            }
        }
        // Checks the adapter class names in list order and keeps the first one that context
        // resolves to non-null. If none resolve, the ancn and version keys are left out.
        for (String adapterClass : (List<String>) adConfig.t) {
            Nt candidate = ((Ot) this.context).a(adapterClass);
            if (candidate != null) {
                adapter = candidate;
                break;
            }
        }
        if (adapter != null) {
            event.a("ancn", adapter.a);
            jg adapterVersion = adapter.b;
            if (adapterVersion != null) {
                event.a("adapter_v", adapterVersion.toString());
            }
            jg sdkVersion = adapter.c;
            if (sdkVersion != null) {
                event.a("adapter_sv", sdkVersion.toString());
            }
        }
        event.b();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Kind 6 returns a deep copy. Source is cloned. Context becomes a second clone of that
        // copy, not of the original context. Each item of extra is cloned into a new list. Other
        // kinds use the superclass clone.
        switch (this.kind) {
            case 6: {
                d_2 first = (d_2) ((d_2) this.source).clone();
                ApiBuilder copy = new ApiBuilder(6);
                copy.source = first;
                copy.context = (d_2) first.clone();
                copy.extra = new ArrayList<>();
                for (d_2 item : (ArrayList<d_2>) this.extra) {
                    ((ArrayList) copy.extra).add((d_2) item.clone());
                }
                return copy;
            }
            default: {
                return super.clone();
            }
        }
    }

    /**
     * Needs context to be a Context, extra the key string and source the component. The same core
     * provider object is passed into both the engine provider and the client provider.
     */
    public FileLockHolder build() {
        lH.r((Context) this.context, Context.class);
        Context appContext = (Context) this.context;
        String key = (String) this.extra;
        jm component = (jm) this.source;
        FileLockHolder fileLockHolder = new FileLockHolder();
        ZS contextInstance = ZS.a(appContext);
        XS sharedProvider = component.m0;
        XS secondaryProvider = component.n0;
        gy configFactory = new gy(contextInstance, sharedProvider, secondaryProvider);
        XS cachedShared = XS.c(new Sl(sharedProvider, 17));
        XS cachedDefault = XS.c(Qa.C);
        XS baseProvider = component.d;
        ZS baseInstance = component.B;
        XS coreProvider = XS.c(new gp(contextInstance, baseProvider, baseInstance, configFactory, cachedShared, cachedDefault, 3));
        fileLockHolder.engineProvider = XS.c(new jp(coreProvider, cachedShared, cachedDefault, 6));
        ZS keyInstance = ZS.c(key);
        Wl sourceFactory = component.k;
        XS thirdProvider = component.D;
        XS fourthProvider = component.z;
        fileLockHolder.clientProvider = XS.c(new os(keyInstance, coreProvider, contextInstance, cachedShared, cachedDefault, sourceFactory, thirdProvider, fourthProvider));
        return fileLockHolder;
    }

    /**
     * Stores object as source, object2 as context and object3 as extra.
     */
    public ApiBuilder(Object object, Object object2, Object object3, int kind) {
        this.kind = kind;
        this.source = object;
        this.context = object2;
        this.extra = object3;
    }

    /**
     * Sets only source. build also reads context and extra, which stay null here, so they must be
     * assigned before build runs.
     */
    public ApiBuilder(jm jm) {
        this.kind = 3;
        this.source = jm;
    }

    /**
     * Kind 2 keeps the two values in source and context; extra stays null.
     */
    public ApiBuilder(com.google.ads.mediation.e_2 first, com.google.ads.mediation.e_2 second) {
        this.kind = 2;
        this.source = first;
        this.context = second;
    }

    /**
     * Kind 6 leaves every slot empty for clone to fill. Kind 8 puts a pair of AUTO modes in source
     * and an object built from this builder in extra. Any other kind puts an empty deque in
     * context and, in source, a one-thread executor with an unbounded queue.
     */
    public ApiBuilder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6: {
                return;
            }
            case 8: {
                io.github.anilbeesetti.nextlib.media3ext.ffdecoder.c_2 mode = io.github.anilbeesetti.nextlib.media3ext.ffdecoder.c_2.AUTO;
                this.source = new io.github.anilbeesetti.nextlib.media3ext.ffdecoder.e_2(mode, mode);
                this.extra = new io.github.anilbeesetti.nextlib.media3ext.ffdecoder.a_2(this);
                return;
            }
            default: {
                this.context = new ArrayDeque<>();
                this.extra = null;
                LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<Runnable>();
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, linkedBlockingQueue);
                this.source = threadPoolExecutor;
                return;
            }
        }
    }

    /**
     * Kind 1 stores in source a format with only b set from value. c later hands this format to
     * the track, and e compares against it.
     */
    public ApiBuilder(String value) {
        this.kind = 1;
        com.google.android.gms.internal.ads.a0_2 formatBuilder = new com.google.android.gms.internal.ads.a0_2();
        formatBuilder.b(value);
        this.source = new U0_2(formatBuilder);
    }
}
