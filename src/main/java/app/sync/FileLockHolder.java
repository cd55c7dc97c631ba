/*
 * Bundles many unrelated adapters into one class whose two Object slots, primary and secondary,
 * are filled by whichever constructor or factory built the instance, and each method casts them
 * back to the types it expects. Its roles are a cross-process lock on a file in the app's files
 * directory (acquire, then release), tag and name writes and queries against a WorkDatabase_Impl,
 * a decoder-list filter wrapping another MediaCodecSelector, a timestamp search over a buffered
 * stream, a name-keyed function registry with a fallback handler, and a consent request built from
 * the manifest, device and window. A method called on an instance built for another role meets
 * slots of the wrong type, so each caller must pair a constructor with its matching methods.
 */
package app.sync;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;

import androidx.media3.common.MimeTypes;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.work.impl.WorkDatabase_Impl;

import app.handlers.BaseActivity;

import com.google.android.gms.internal.ads.AT;
import com.google.android.gms.internal.ads.BA;
import com.google.android.gms.internal.ads.Fy;
import com.google.android.gms.internal.ads.G_2;
import com.google.android.gms.internal.ads.H_2;
import com.google.android.gms.internal.ads.K_2;
import com.google.android.gms.internal.ads.L7_2;
import com.google.android.gms.internal.ads.Nf;
import com.google.android.gms.internal.ads.QI;
import com.google.android.gms.internal.ads.Ry;
import com.google.android.gms.internal.ads.TA;
import com.google.android.gms.internal.ads.T_2;
import com.google.android.gms.internal.ads.Uk;
import com.google.android.gms.internal.ads.Vb;
import com.google.android.gms.internal.ads.XS;
import com.google.android.gms.internal.ads.gm;
import com.google.android.gms.internal.ads.jK;
import com.google.android.gms.internal.ads.m4_2;
import com.google.android.gms.internal.ads.ms;
import com.google.android.gms.internal.ads.n4_2;
import com.google.android.gms.internal.ads.q4_2;
import com.google.android.gms.internal.ads.qd;
import com.google.android.gms.internal.ads.r4_2;
import com.google.android.gms.internal.ads.v4_2;
import com.google.android.gms.internal.ads.w4_2;
import com.google.android.gms.internal.ads.xs;
import com.google.android.gms.internal.ads.z4;
import com.google.android.gms.internal.measurement.E_2;
import com.google.android.gms.internal.measurement.I_2;
import com.google.android.gms.internal.measurement.N_2;
import com.google.android.gms.internal.measurement.r1_2;
import com.google.android.gms.internal.measurement.xd;

import f4.F_2;
import f4.Y_2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import s2.B_2;
import s2.C_2;

import y3.Logger2;

public final class FileLockHolder implements z2.j_2, H_2, q4_2, A3.d_2, Vb, jK, I_2, MediaCodecSelector, s2.o_2, C_2 {
    /**
     * Meaning depends on the constructor: a FileChannel, a HashMap registry, a WorkDatabase_Impl,
     * a decoder controller, a byte stream, or a plain string, among others.
     */
    public Object primary;
    public Object secondary;
    public XS engineProvider;
    public XS clientProvider;

    /**
     * Returns a holder with the channel in primary and the lock in secondary, which is the layout
     * release() casts back; returns null when opening or locking fails, so callers must check for
     * null before releasing.
     */
    public static FileLockHolder acquire(Context context) {
        FileChannel channel = null;
        FileLock lock = null;

        try {
            // Lock file shared by all processes of the app.
            File lockFile = new File(context.getFilesDir(), "generatefid.lock");
            // Mode "rw" creates the file when it is absent, so the first process to arrive needs
            // no setup step.
            channel = new RandomAccessFile(lockFile, "rw").getChannel();
            // This will block until the lock can be acquired.
            lock = channel.lock();
            return new FileLockHolder(channel, lock);
        } catch (Error | IOException | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
        }
        // Reached only after an exception, because the success path returns inside the try; any
        // lock or channel that was obtained is undone so no descriptor stays open.
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException ignored) {
                // Already released.
            }
        }
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }

        return null;
    }

    /**
     * Valid only on a holder from acquire(); the lock is released before its channel is closed,
     * and both steps share one try block.
     */
    public void release() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either kind of value is rejected
     * before the name and version are stored in primary and secondary.
     */
    public static FileLockHolder of(String name, String version) {
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("Name is null or empty");
        }
        if (TextUtils.isEmpty(version)) {
            throw new IllegalArgumentException("Version is null or empty");
        }
        return new FileLockHolder(name, version);
    }

    @Override
    public final JSONObject a() {
        return ((xs) this.primary).n();
    }

    @Override
    public final JSONObject b_5() {
        return ((xs) this.primary).o();
    }

    @Override
    public final void c(BA adjuster, T_2 output, z4 idGenerator) {
    }

    @Override
    public final void d() {
        // Assumes the (xs, ViewGroup) constructor, where primary is the same object viewed as xs,
        // as L7_2 and as a View.OnClickListener.
        L7_2 onClickListener = (L7_2) this.primary;
        QI qi = ms.M;
        Map values = ((xs) onClickListener).p();
        // A null map skips the click entirely; otherwise the scan stops at the first key in ms.M
        // with a non-null value, so at most one click is sent per call.
        if (values != null) {
            // Click the container as soon as any of the known keys has a value.
            for (int i = 0; i < qi.A; i++) {
                if (values.get((String) qi.get(i)) != null) {
                    ((View.OnClickListener) onClickListener).onClick((ViewGroup) this.secondary);
                    return;
                }
            }
        }
    }

    @Override
    public final void e(Ry ry) {
        // ry.v() is called twice, so the test uses two successive results: the first must be 0 and
        // the second must have bit 128 set.
        if (ry.v() == 0 && (ry.v() & 128) != 0) {
            ry.j(6);
            // Integer division drops any remainder, so a ry.n() of 14 gives 3 entries.
            int entryCount = ry.n() / 4;
            int i = 0;
            while (true) {
                w4_2 reader = (w4_2) this.secondary;
                if (i < entryCount) {
                    Fy bits = (Fy) this.primary;
                    ry.e(bits.b, 0, 4);
                    bits.o(0);
                    int number = bits.d(16);
                    bits.q(3);
                    // An entry whose number is 0 takes no key from bits; any other entry yields a
                    // key for reader.f.
                    if (number == 0) {
                        bits.q(13);
                    } else {
                        int key = bits.d(13);
                        // A key already in reader.f keeps its existing r4_2, so duplicate keys
                        // within one call create only one entry.
                        if (reader.f.get(key) == null) {
                            reader.f.put(key, new r4_2(new v4_2(reader, key)));
                        }
                    }
                    i++;
                } else {
                    // Key 0 is removed after the loop whether or not any entry added it.
                    reader.f.remove(0);
                    return;
                }
            }
        }
    }

    @Override
    public final G_2 f(K_2 input, long targetTimeUs) {
        long position = input.d;
        long length = input.c;
        // Searches at most 20000 bytes from the current position; at position 5000 in a 12000-byte
        // input it reads 7000.
        int bytesToSearch = (int) Math.min(20000L, length - position);
        Ry ry = (Ry) this.secondary;
        ry.f(bytesToSearch);
        input.B(ry.a, 0, bytesToSearch, false);

        int syncBytePosition = -1;
        int startOfPacketMinusSize = -1;
        // This value marks "no timestamp seen yet"; the returns below test for it to pick the
        // result kind.
        long timeUsAtStartOfPacket = -9223372036854775807L;

        // Walk the pack headers in the buffer, looking for the one whose timestamp brackets the target.
        while (ry.n() >= 4) {
            byte[] data = ry.a;
            int offset = ry.b;
            // Scans one byte at a time until the four bytes at the cursor equal the header code,
            // so bytes between headers are skipped.
            if (m4_2.f(offset, data) != 442) {
                ry.j(1);
                continue;
            }

            ry.j(4);
            long pts = n4_2.a(ry);
            if (pts != -9223372036854775807L) {
                long adjustedFirstPts = ((BA) this.primary).b(pts);
                if (adjustedFirstPts > targetTimeUs) {
                    // If the first timestamp found already lies past the target, returns kind -1
                    // with that timestamp; otherwise returns kind 0 at the offset saved from the
                    // previous header, which was still at or before the target.
                    return timeUsAtStartOfPacket == -9223372036854775807L ? new G_2(-1, adjustedFirstPts, position) : new G_2(0, -9223372036854775807L, position + startOfPacketMinusSize);
                } else if (100000L + adjustedFirstPts > targetTimeUs) {
                    return new G_2(0, -9223372036854775807L, position + ry.b);
                }
                startOfPacketMinusSize = ry.b;
                timeUsAtStartOfPacket = adjustedFirstPts;
            }

            int limit = ry.c;
            // When the remaining bytes cannot hold the fixed part of the header, the cursor jumps
            // to limit and the outer loop ends on its next check.
            if (ry.n() < 10) {
                ry.i(limit);
                syncBytePosition = ry.b;
                continue;
            }

            ry.j(9);
            // Only the low three bits are kept, so stuffingLength ranges from 0 to 7.
            int stuffingLength = ry.v() & 7;
            if (ry.n() < stuffingLength) {
                ry.i(limit);
                syncBytePosition = ry.b;
                continue;
            }

            ry.j(stuffingLength);
            if (ry.n() >= 4) {
                byte[] headerData = ry.a;
                // An optional second header is skipped by its own length field, unless that length
                // runs past the buffered data.
                if (m4_2.f(ry.b, headerData) == 443) {
                    ry.j(4);
                    int headerLength = ry.z();
                    if (ry.n() < headerLength) {
                        ry.i(limit);
                        syncBytePosition = ry.b;
                        continue;
                    }
                    ry.j(headerLength);
                }
                while (ry.n() >= 4) {
                    byte[] packetData = ry.a;
                    int packetOffset = ry.b;
                    int startCode = m4_2.f(packetOffset, packetData);
                    // Stops at the next header code, at the other code tested, or at any four
                    // bytes whose upper 24 bits are not 1; what remains is left for the outer
                    // loop.
                    if (startCode == 442 || startCode == 441 || (startCode >>> 8) != 1) {
                        break;
                    }
                    ry.j(4);
                    if (ry.n() < 2) {
                        ry.i(limit);
                        break;
                    }
                    int packetLength = ry.z();
                    // The skip is clamped to ry.c; with ry.b 100, packetLength 500 and ry.c 400
                    // the cursor lands at 400, never past the buffered data.
                    ry.i(Math.min(ry.c, ry.b + packetLength));
                }
            } else {
                ry.i(limit);
            }
            syncBytePosition = ry.b;
        }

        // Once the buffer is used up, returns kind -2 with the last timestamp found and the
        // position where scanning stopped, or G_2.d when no timestamp was found.
        if (timeUsAtStartOfPacket != -9223372036854775807L) {
            return new G_2(-2, timeUsAtStartOfPacket, position + syncBytePosition);
        }
        return G_2.d;
    }

    @Override
    public final void g(Object obj) {
        ((Uk) obj).J0((String) this.primary, (qd) this.secondary);
    }

    @Override
    public final void h(String workSpecId, LinkedHashSet tags) {
        // An empty set makes no database calls.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tags, "tags");
        Iterator it = tags.iterator();
        while (it.hasNext()) {
            String tag = (String) it.next();
            B_2 workTag = new B_2(tag, workSpecId);
            // Each tag gets its own database.c() / m() / j() bracket instead of one bracket for
            // the whole set; j() sits in finally so it runs even when f throws.
            WorkDatabase_Impl database = (WorkDatabase_Impl) this.primary;
            database.b();
            database.c();
            try {
                ((s2.c_2) this.secondary).f(workTag);
                database.m();
            } finally {
                database.j();
            }
        }
    }

    @Override
    public final void i(s2.n_2 workName) {
        // Needs the database constructor with any kind other than 16, which puts an s2.p_2 in
        // secondary; the bracket matches h.
        WorkDatabase_Impl database = (WorkDatabase_Impl) this.primary;
        database.b();
        database.c();
        try {
            ((s2.p_2) this.secondary).f(workName);
            database.m();
        } finally {
            database.j();
        }
    }

    @Override
    public final void j(MotionEvent motionEvent) {
        ((View.OnTouchListener) ((L7_2) this.primary)).onTouch(null, motionEvent);
    }

    @Override
    public final xd k(com.google.android.gms.internal.measurement.p_2 value) {
        // The value is set on the child from primary.b() under the name held in secondary, and
        // that child is returned.
        xd child = ((xd) this.primary).b();
        child.h((String) this.secondary, value);
        return child;
    }

    @Override
    public final ArrayList l(String workSpecId) {
        // DISTINCT makes a tag stored more than once for the same work spec appear only once in
        // the result.
        U1.k query = U1.k.h(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        // A null id is bound with d0(1) and any other id with o(1, ...); both fill the single
        // placeholder.
        if (workSpecId == null) {
            query.d0(1);
        } else {
            query.o(1, workSpecId);
        }
        WorkDatabase_Impl database = (WorkDatabase_Impl) this.primary;
        database.b();
        Cursor cursor = database.k(query, null);
        try {
            // Starting capacity comes from the cursor's row count; a SQL NULL tag becomes a null
            // entry, not a skipped row.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.l();
        }
    }

    @Override
    public final List getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
        List result;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        // The delegate's list is fetched once; every entry is recorded in the controller's c map
        // by codec name before any filtering, and a name seen again overwrites the earlier entry.
        List decoderInfos = ((MediaCodecSelector) this.secondary).getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(decoderInfos, "getDecoderInfos(...)");
        Iterator it = decoderInfos.iterator();
        while (it.hasNext()) {
            MediaCodecInfo info = (MediaCodecInfo) it.next();
            ((io.github.anilbeesetti.nextlib.media3ext.ffdecoder.e_2) this.primary).c.put(info.name, info);
        }
        io.github.anilbeesetti.nextlib.media3ext.ffdecoder.c_2 preference;
        // Only audio and video MIME types are filtered; any other type gets the delegate's list
        // back unchanged, though its entries are still recorded above.
        if (MimeTypes.isAudio(mimeType)) {
            preference = ((io.github.anilbeesetti.nextlib.media3ext.ffdecoder.e_2) this.primary).a;
        } else if (MimeTypes.isVideo(mimeType)) {
            preference = ((io.github.anilbeesetti.nextlib.media3ext.ffdecoder.e_2) this.primary).b;
        } else {
            return decoderInfos;
        }
        // 0 sorts with the comparator, 1 keeps hardware-accelerated entries, 2 keeps software-only
        // entries, 3 returns an empty list, and any other ordinal throws.
        int ordinal = preference.ordinal();
        if (ordinal != 0) {
            // With ordinal 1 and delegate output [hardware A, software B], the result is [A];
            // ordinal 2 would give [B].
            if (ordinal == 1) {
                Iterable iterable = decoderInfos;
                ArrayList arrayList = new ArrayList();
                for (Object obj : iterable) {
                    if (((MediaCodecInfo) obj).hardwareAccelerated) {
                        arrayList.add(obj);
                    }
                }
                result = arrayList;
            } else if (ordinal == 2) {
                Iterable iterable2 = decoderInfos;
                ArrayList arrayList2 = new ArrayList();
                for (Object obj2 : iterable2) {
                    if (((MediaCodecInfo) obj2).softwareOnly) {
                        arrayList2.add(obj2);
                    }
                }
                result = arrayList2;
            } else if (ordinal == 3) {
                result = kotlin.collections.CollectionsKt.emptyList();
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        } else {
            io.github.anilbeesetti.nextlib.media3ext.ffdecoder.b_2 comparator = new io.github.anilbeesetti.nextlib.media3ext.ffdecoder.b_2<>();
            // The sorted result is always built from a copy (toList, or an array fed to asList),
            // so the delegate's own list is never reordered.
            if (decoderInfos instanceof Collection) {
                Collection collection = (Collection) decoderInfos;
                // With zero or one entry there is nothing to sort, so a copy is returned directly.
                if (collection.size() <= 1) {
                    result = kotlin.collections.CollectionsKt.toList(decoderInfos);
                } else {
                    Object[] array = collection.toArray(new Object[0]);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(array, "<this>");
                    if (array.length > 1) {
                        Arrays.sort(array, comparator);
                    }
                    result = kotlin.collections.ArraysKt.asList(array);
                }
            } else {
                result = kotlin.collections.CollectionsKt.toMutableList((Iterable) decoderInfos);
                if (result.size() > 1) {
                    Collections.sort(result, comparator);
                }
            }
        }
        return result;
    }

    @Override
    public final void n(Throwable error) {
    }

    @Override
    public final ArrayList o(String workSpecId) {
        // Unlike l, there is no DISTINCT, so a name stored twice for the same spec appears twice.
        U1.k query = U1.k.h(1, "SELECT name FROM workname WHERE work_spec_id=?");
        if (workSpecId == null) {
            query.d0(1);
        } else {
            query.o(1, workSpecId);
        }
        WorkDatabase_Impl database = (WorkDatabase_Impl) this.primary;
        database.b();
        Cursor cursor = database.k(query, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.l();
        }
    }

    @Override
    public final z2.c_2 p(z2.g_2 options) {
        // Returns TRANSFORMED for every options value.
        return z2.c_2.TRANSFORMED;
    }

    @Override
    public final void q(com.google.android.gms.internal.ads.I_2 source) {
        // Only RemoteException is caught; it is logged with an empty message and the call returns
        // normally.
        try {
            ((Nf) this.primary).u(source.b());
        } catch (RemoteException e) {
            Logger2.e("", e);
        }
    }

    // Lazily builds and caches a read-only copy of the backing map.
    public synchronized Map asUnmodifiableMap() {
        // The copy is taken on the first call only, so later changes to the HashMap in primary do
        // not show in the cached map; synchronized keeps two threads from each building a copy.
        if (this.secondary == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap<>((HashMap) this.primary));
        }
        return (Map) this.secondary;
    }

    public FileLockHolder(Object first, Object second) {
        this.primary = first;
        this.secondary = second;
    }

    public FileLockHolder(xs source, ViewGroup container) {
        // Casting to L7_2 requires the source to implement that interface too, which d depends on.
        this.primary = (L7_2) source;
        this.secondary = container;
    }

    @Override
    public final void b() {
        ((Ry) this.secondary).g(0, TA.f);
    }

    public FileLockHolder() {
    }

    /**
     * Kind 14 builds the empty HashMap registry used by asUnmodifiableMap, register and resolve;
     * any other kind builds a byte stream with a DataOutputStream writing into it.
     */
    public FileLockHolder(int kind) {
        switch (kind) {
            case 14:
                this.primary = new HashMap();
                return;
            default:
                // 512 is only the starting capacity; the stream grows as data is written.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
                this.primary = byteArrayOutputStream;
                this.secondary = new DataOutputStream(byteArrayOutputStream);
                return;
        }
    }

    public FileLockHolder(WorkDatabase_Impl database, int kind) {
        // Kind 16 supplies the s2.c_2 that h uses; any other kind supplies the s2.p_2 that i uses,
        // and both keep the database in primary.
        switch (kind) {
            case 16:
                this.primary = database;
                this.secondary = new s2.c_2(database, 1);
                new s2.x_2(database, 2);
                return;
            default:
                this.primary = database;
                this.secondary = new s2.p_2(database);
                return;
        }
    }

    public FileLockHolder(io.github.anilbeesetti.nextlib.media3ext.ffdecoder.e_2 controller, MediaCodecSelector delegate) {
        // Only the controller is checked for null; a null delegate fails later in getDecoderInfos.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "controller");
        this.primary = controller;
        this.secondary = delegate;
    }

    @Override
    public boolean u(Object bitmapReference, File file, z2.g_2 options) {
        // The reference must yield a BitmapDrawable; its bitmap and the primary object are wrapped
        // in a d_2, and the secondary c_2 decides the result.
        Bitmap bitmap = ((BitmapDrawable) ((C2.u_2) bitmapReference).get()).getBitmap();
        d_2 resource = new d_2((D2.c_2) this.primary, bitmap);
        return ((c_2) this.secondary).u(resource, file, options);
    }

    public com.google.android.gms.internal.measurement.p_2 resolve(xd scope, com.google.android.gms.internal.measurement.p_2 input) {
        // r1_2.e(scope) runs before the type check, so it is applied even to inputs that are
        // returned unchanged.
        r1_2.e(scope);
        if (input instanceof com.google.android.gms.internal.measurement.s_2) {
            com.google.android.gms.internal.measurement.s_2 call = (com.google.android.gms.internal.measurement.s_2) input;
            ArrayList arguments = call.y;
            HashMap registry = (HashMap) this.primary;
            String name = call.x;
            // A name found in the registry uses its registered x_2; any other name goes to the E_2
            // in secondary, which acts as the fallback for every unregistered call.
            return (registry.containsKey(name) ? (com.google.android.gms.internal.measurement.x_2) registry.get(name) : (E_2) this.secondary).a(name, scope, arguments);
        }
        return input;
    }

    public void register(com.google.android.gms.internal.measurement.x_2 function) {
        // Each key is stored by its toString() form, so registering another function under the
        // same key replaces the earlier one.
        Iterator it = function.a.iterator();
        while (it.hasNext()) {
            N_2 key = (N_2) it.next();
            ((Map) this.primary).put(key.toString(), function);
        }
    }

    public f4.v_2 buildRequest(BaseActivity activity, X3.a_2 parameters) {
        try {
            ArrayList deviceIds = new ArrayList<>();
            Context context = (Application) this.primary;
            Context applicationContext = context.getApplicationContext();
            // deviceIds starts empty and nothing adds to it here, so showDebug is 1 exactly when
            // F_2.a() returns true.
            int showDebug = !F_2.a() && !deviceIds.contains(f4.y_2.a(applicationContext)) ? 0 : 1;
            f4.v_2 request = new f4.v_2();
            request.e = Collections.emptyMap();
            request.i = Collections.emptyList();
            String missingLabel = null;
            String appId;
            // TextUtils.isEmpty(null) is true, so the application ID is always read from the
            // manifest metadata.
            if (!TextUtils.isEmpty(null)) {
                appId = null;
            } else {
                BaseBundle metaData = null;
                try {
                    // Flag 128 is PackageManager.GET_META_DATA, without which metaData would be
                    // null; a missing package leaves metaData null and leads to the error below.
                    metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
                } catch (PackageManager.NameNotFoundException e) {
                    // No metadata available.
                }
                if (metaData != null) {
                    appId = metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
                } else {
                    appId = null;
                }
                if (TextUtils.isEmpty(appId)) {
                    // Both a missing and an empty meta-data value end here, and the Y_2 passes
                    // through the outer catch unchanged.
                    throw new Y_2(3,
                            "The UMP SDK requires a valid application ID in your AndroidManifest.xml through a com.google.android.gms.ads.APPLICATION_ID meta-data tag.\nExample AndroidManifest:\n    <meta-data\n        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n        android:value=\"ca-app-pub-0000000000000000~0000000000\">");
                }
            }
            request.a = appId;
            List debugFlags;
            if (showDebug == 0) {
                debugFlags = Collections.emptyList();
            } else {
                ArrayList flags = new ArrayList<>();
                debugFlags = flags;
                flags.add(f4.t_2.PREVIEWING_DEBUG_MESSAGES);
            }
            request.i = debugFlags;
            // The request starts with an empty map and list, so these fields are never null even
            // before they are filled here.
            request.e = ((f4.g_2) this.secondary).a();
            request.d = Boolean.FALSE;
            request.c = Locale.getDefault().toLanguageTag();
            AT device = new AT();
            device.x = 1;
            int sdkInt = Build.VERSION.SDK_INT;
            device.z = sdkInt;
            device.y = Build.MODEL;
            // x is set twice; only the final value, 2, reaches the request.
            device.x = 2;
            request.b = device;
            Configuration configuration = context.getResources().getConfiguration();
            context.getResources().getConfiguration();
            gm screen = new gm();
            screen.d = Collections.emptyList();
            screen.b = configuration.screenWidthDp;
            screen.a = configuration.screenHeightDp;
            screen.c = (double) context.getResources().getDisplayMetrics().density;
            List cutoutRects;
            // DisplayCutout exists only from API 28, so older devices always report no cutouts.
            if (sdkInt < 28) {
                cutoutRects = Collections.emptyList();
            } else {
                Window window;
                // Any null in the chain activity, window, decor view, insets or cutout gives an
                // empty list instead of an exception, so a null activity is allowed.
                if (activity == null) {
                    window = null;
                } else {
                    window = activity.getWindow();
                }
                View view;
                if (window == null) {
                    view = null;
                } else {
                    view = window.getDecorView();
                }
                WindowInsets insets;
                if (view == null) {
                    insets = null;
                } else {
                    insets = view.getRootWindowInsets();
                }
                DisplayCutout cutout;
                if (insets == null) {
                    cutout = null;
                } else {
                    cutout = insets.getDisplayCutout();
                }
                if (cutout == null) {
                    cutoutRects = Collections.emptyList();
                } else {
                    P.b_2.b(cutout);
                    ArrayList rects = new ArrayList<>();
                    for (Rect rect : cutout.getBoundingRects()) {
                        // Null rectangles are skipped, so the list can be shorter than
                        // getBoundingRects().
                        if (rect != null) {
                            f4.u_2 bounds = new f4.u_2();
                            bounds.b = rect.left;
                            bounds.c = rect.right;
                            bounds.a = rect.top;
                            bounds.d = rect.bottom;
                            rects.add(bounds);
                        }
                    }
                    cutoutRects = rects;
                }
            }
            screen.d = cutoutRects;
            request.f = screen;
            PackageInfo packageInfo = null;
            try {
                // A missing package leaves packageInfo null, and the version field A is then left
                // unset.
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                // Version stays unset.
            }
            G9.h_2 appInfo = new G9.h_2(6);
            appInfo.y = context.getPackageName();
            CharSequence applicationLabel = context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
            // A null label stores missingLabel, which is null, so the name field can be null.
            appInfo.z = applicationLabel != null ? applicationLabel.toString() : missingLabel;
            if (packageInfo != null) {
                // From API 28 the full long version code is used; older devices fall back to the
                // int versionCode field.
                appInfo.A = Long.toString(Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode);
            }
            request.g = appInfo;
            E3.n_2 sdkInfo = new E3.n_2();
            sdkInfo.x = "3.0.0";
            request.h = sdkInfo;
            return request;
        } catch (Throwable thrown) {
            // rethrow never returns, so the outer throw only satisfies Java's flow rules; checked
            // exceptions leave the method as they are, not wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable object is thrown without
        // any check or wrapping.
        throw (T) thrown;
    }
}
