/*
 * Gathers many single-purpose callbacks in one class: the constructor records a type code and a
 * target object, and most interface methods cast target to the one class they work on. An instance
 * is therefore only usable through the method that matches its target. type is consulted only
 * where one method serves several cases: onRefresh, onLogout and invoke. The longest path, apply,
 * composes a chain of source objects that gets campaigns either from cache with a service fetch
 * after it, or straight from the service, and then maps them for the given trigger. The other
 * methods update activities, preferences, playback or session objects and keep no state of their
 * own.
 */
package C1;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.widget.Toast;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.session.MediaSession;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import config.AppConstants;
import app.api.ApiClient;
import app.api.DatabaseHelper;
import app.api.AppStorage;
import app.model.Episode;
import app.dialogs.DialogHelper;
import app.adapter.SelectableListAdapter;
import garrilor.app.activity.FilterPlaylistActivity;
import garrilor.app.activity.SeriesActivity;
import garrilor.app.activity.UsersListActivity;
import garrilor.app.activity.player.PlayerEpisodesActivity;
import garrilor.app.activity.setting.SettingGeneralActivity;
import garrilor.app.activity.ui.ChristmasUIActivity;
import garrilor.app.activity.ui.GlossyActivity;
import garrilor.app.activity.ui.HalloweenUIActivity;
import garrilor.app.activity.ui.VUIActivity;
import widget.ValuePicker;
import app.dispatch.DispatchRunnable;

/**
 * Several small callbacks merged into one class; {@code type} selects the behaviour
 * where a method serves more than one case, {@code target} is the captured object.
 */
public final class I_2 implements M.d_2, v1_2.g_2, u8.c_2, o4.f_2, u8.b_2, Q0.g_2.a_2,
        SelectableListAdapter.OnItemSelectedListener, ValuePicker.OnValueSelectedListener,
        DialogHelper.CompletionListener, DialogHelper.LogoutListener, DialogHelper.RefreshListener,
        k3.b_2.a_2, n3.l_2, ListenerSet.Event, l5.d_2, ReorderingBufferQueue.OutputConsumer {

    /**
     * Only onRefresh, onLogout and invoke branch on it; the secondary constructor always sets 22.
     */
    public final int type;
    /**
     * Each callback casts this to its own expected class, so a mismatch shows up as a
     * ClassCastException only when that callback runs.
     */
    public final Object target;

    public I_2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onItemSelected(int position) {
        // selectCategory is skipped when the position is already selected.
        SeriesActivity activity = (SeriesActivity) target;
        if (activity.selectedIndex != position) {
            activity.selectCategory(position);
        }
    }

    @Override
    public final void accept(Object obj) {
        // The receiver's c is replaced by the value p8.i_2.b builds from the message; getClass
        // throws first if the receiver is null.
        G5.L_2 message = (G5.L_2) obj;
        G5.N_2 receiver = (G5.N_2) target;
        receiver.getClass();
        receiver.c = p8.i_2.b(message);
    }

    @Override
    public final Object apply(Object obj) {
        // obj is the trigger name. It is compared with "ON_FOREGROUND" below and is also passed to
        // the campaign mapper and to toDisplayMessage.
        String trigger = (String) obj;
        G5.z_2 streamManager = (G5.z_2) target;
        G5.g_2 cacheClient = streamManager.c;
        cacheClient.getClass();
        G5.e_2 cacheSource = new G5.e_2(cacheClient);
        p8.i_2 fromCache = new B8.i_2<>(cacheSource);
        // The storage source, with onStorageLoaded attached through B8.q_2, is chained after
        // fromCache by e to form cacheOrStorage.
        B8.i_2 fromStorage = cacheClient.a.a(d6.e_2.E());
        M0_2 onStorageLoaded = new M0_2(4, cacheClient);
        w8.a_2.c_2 noOp;
        // noOp is assigned inline here and fills the unused hook slot of each later B8.q_2.
        p8.i_2 cacheOrStorage = fromCache.e(new B8.q_2<>(fromStorage, onStorageLoaded, noOp = w8.a_2.d));
        Z0_2 isUsable = new Z0_2(2, cacheClient);
        // Items from cache or storage go through the isUsable check on the cache client before the
        // hooks below.
        B8.e_2 usableOnly = new B8.e_2<>(cacheOrStorage, isUsable);
        b1_2 onCacheError = new b1_2(2, cacheClient);
        // The next three wrappers add, in order, the cache client's error hook, then a hit hook,
        // then a failure hook. The error hook therefore sits closest to the source.
        B8.q_2 withErrorHandler = new B8.q_2<>(usableOnly, noOp, onCacheError);
        R.h_2 onCacheHit = new R.h_2(12);
        B8.q_2 withHitLog = new B8.q_2<>(withErrorHandler, onCacheHit, noOp);
        C0.t_2 onCacheFailure = new C0.t_2(8);
        B8.q_2 withFailureLog = new B8.q_2<>(withHitLog, noOp, onCacheFailure);
        // The empty source, checked by o8.c_2.n, is what cachedCampaigns resumes with after an
        // error, so a failed cache read ends in the empty source rather than an error.
        B8.d_2 empty = B8.d_2.x;
        o8.c_2.n(empty, "next is null");
        w8.a_2.g_2 resumeEmpty = new w8.a_2.g_2<>(empty);
        p8.i_2 cachedCampaigns = new B8.p_2<>(withFailureLog, resumeEmpty);
        // onServiceCampaigns is used only in the cache branch; the other three helpers go into
        // toDisplayMessage.
        M0_2 onServiceCampaigns = new M0_2(7, streamManager);
        Z0_2 campaignFilter = new Z0_2(4, streamManager);
        B_2 campaignMapper = new B_2(streamManager, 2, trigger);
        N_2 fallbackMapper = new N_2(8);
        G5.y_2 toDisplayMessage = new G5.y_2(streamManager, trigger, campaignFilter, campaignMapper, fallbackMapper);
        // The impressions source gets an error hook, then a source of an empty d6.b_2 is chained
        // after it by e, and the result resumes with another empty source on error.
        p8.i_2 impressions = streamManager.g.a();
        B.c_2 onImpressionError = new B.c_2(9);
        p8.i_2 loggedImpressions = new B8.q_2<>(impressions, noOp, onImpressionError);
        d6.b_2 emptyImpressions = d6.b_2.B();
        o8.c_2.n(emptyImpressions, "item is null");
        p8.i_2 impressionsOrEmpty = loggedImpressions.e(p8.i_2.b(emptyImpressions));
        p8.i_2 emptyFallback = p8.i_2.b(d6.b_2.B());
        w8.a_2.g_2 resumeWithEmpty = new w8.a_2.g_2<>(emptyFallback);
        B8.p_2 allImpressions = new B8.p_2<>(impressionsOrEmpty, resumeWithEmpty);
        M5.d_2 installations = streamManager.m;
        // The installation id and the token each become a source run on streamManager.o. B8.v_2
        // combines the two with zipper, and the result is moved onto the scheduler taken from
        // streamManager.f.
        o4.v_2 id = installations.getId();
        Executor executor;
        G5.t_2 idTask = new G5.t_2(id, executor = streamManager.o);
        B8.c_2 idSource = new B8.c_2<>(idTask);
        o4.v_2 token = installations.getToken();
        G5.t_2 tokenTask = new G5.t_2(token, executor);
        B8.c_2 tokenSource = new B8.c_2<>(tokenTask);
        new R.h_2(0);
        w8.a_2.a_3 zipper = new w8.a_2.a_3<>();
        p8.k[] sources = {idSource, tokenSource};
        B8.v_2 zipped = new B8.v_2<>(sources, zipper);
        p8.o_2 scheduler = streamManager.f.a;
        o8.c_2.n(scheduler, "scheduler is null");
        B8.o_2 installationInfo = new B8.o_2<>(zipped, scheduler);
        // Pairs the stream manager with installationInfo; both branches feed allImpressions into
        // it through B8.h_2.
        C0_2 fetchFromService = new C0_2(streamManager, 4, installationInfo);
        G5.T_2 deviceHelper = streamManager.k;
        p8.e_2 result;
        // When deviceHelper.c is true, the forced fetch happens only for the "ON_FOREGROUND"
        // trigger; when it is false, deviceHelper.b decides. For example, c true with any other
        // trigger takes the cache branch even if b is true.
        if (deviceHelper.c ? trigger.equals("ON_FOREGROUND") : deviceHelper.b) {
            A3.j_2.w("Forcing fetch from service rather than cache. Test Device: " + deviceHelper.b
                    + " | App Fresh Install: " + deviceHelper.c);
            B8.h_2 serviceFetch = new B8.h_2<>(allImpressions, fetchFromService);
            B8.h_2 messages = new B8.h_2<>(serviceFetch, toDisplayMessage);
            // An x8.b_2 chain is replaced by its d result; any other chain is wrapped in B8.t_2,
            // so both branches return a p8.e_2.
            result = (Object) messages instanceof x8.b_2 ? ((x8.b_2) (Object) messages).d() : new B8.t_2<>(messages);
        } else {
            A3.j_2.v("Attempting to fetch campaigns using cache");
            B8.h_2 serviceFetch = new B8.h_2<>(allImpressions, fetchFromService);
            // cachedCampaigns comes first and the service fetch is chained after it by e; items
            // from the service pass through the onServiceCampaigns hook.
            p8.i_2 cacheThenService = cachedCampaigns.e(new B8.q_2<>(serviceFetch, onServiceCampaigns, noOp));
            B8.h_2 messages = new B8.h_2<>(cacheThenService, toDisplayMessage);
            result = (Object) messages instanceof x8.b_2 ? ((x8.b_2) (Object) messages).d() : new B8.t_2<>(messages);
        }
        return result;
    }

    @Override
    public final void b(Object obj) {
        // getAndSet to DISPOSED means only the first caller gets past both checks and delivers a
        // result. A null value becomes a NullPointerException passed to onError instead of being
        // emitted.
        B8.c_2.a_2 emitter = (B8.c_2.a_2) target;
        Object current = emitter.get();
        v8.b_2 disposed = v8.b_2.DISPOSED;
        if (current != disposed) {
            r8.b_2 previous = (r8.b_2) emitter.getAndSet(disposed);
            if (previous != disposed) {
                p8.j_2 observer = emitter.x;
                try {
                    if (obj == null) {
                        observer.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                    } else {
                        observer.b(obj);
                    }
                } finally {
                    // Whatever the emitter held before disposal is released by e even if the
                    // observer throws.
                    if (previous != null) {
                        previous.e();
                    }
                }
            }
        }
        // Runs on every path, including when the emitter was already disposed and nothing was
        // delivered.
        emitter.a();
    }

    @Override
    public final void onRefresh() {
        // Type 14 refreshes a GlossyActivity target; every other type refreshes a VUIActivity.
        switch (type) {
            case 14 -> {
                int flag = GlossyActivity.defaultFlag;
                ((GlossyActivity) target).refreshMovieSection();
            }
            default -> {
                int page = VUIActivity.DEFAULT_PAGE;
                ((VUIActivity) target).refreshMovieSection();
            }
        }
    }

    @Override
    public final void consume(long time, ParsableByteArray data) {
        // Each payload the queue hands over goes to CeaUtil.consume with its timestamp and the
        // target's b field.
        CeaUtil.consume(time, data, ((z1.G_2) target).b);
    }

    @Override
    public final void onLogout() {
        // Type 13 handles a ChristmasUIActivity and every other type a HalloweenUIActivity; both
        // branches run the same steps on their own preference and cache fields.
        switch (type) {
            case 13 -> {
                int page = ChristmasUIActivity.DEFAULT_PAGE;
                ChristmasUIActivity uIActivity = (ChristmasUIActivity) target;
                uIActivity.getClass();
                Intent putExtra = new Intent(uIActivity, UsersListActivity.class);
                // When logged in, user data is cleared, and the storage is closed even if clearing
                // throws. Then the cache and session are cleared and the next screen gets an empty
                // "from" extra and the flags below. When logged out, only "from" is set, to "app".
                if (uIActivity.settingsPrefs.isLoggedIn()) {
                    AppStorage storage = new AppStorage(uIActivity);
                    try {
                        storage.clearUserData();
                    } finally {
                        storage.close();
                    }
                    uIActivity.liveCache.clearAll();
                    uIActivity.settingsPrefs.clearSession();
                    putExtra.setFlags(268468224);
                    putExtra.putExtra("from", "");
                    Toast.makeText(uIActivity, uIActivity.getString(2131886347), 0).show();
                } else {
                    putExtra.putExtra("from", "app");
                }
                // Both paths start UsersListActivity and then finish this activity.
                uIActivity.startActivity(putExtra);
                uIActivity.finish();
            }
            default -> {
                int none = HalloweenUIActivity.NONE;
                HalloweenUIActivity uIActivity = (HalloweenUIActivity) target;
                uIActivity.getClass();
                Intent putExtra = new Intent(uIActivity, UsersListActivity.class);
                if (uIActivity.preferences.isLoggedIn()) {
                    AppStorage storage = new AppStorage(uIActivity);
                    try {
                        storage.clearUserData();
                    } finally {
                        storage.close();
                    }
                    uIActivity.dbHelper.clearAll();
                    uIActivity.preferences.clearSession();
                    putExtra.setFlags(268468224);
                    putExtra.putExtra("from", "");
                    Toast.makeText(uIActivity, uIActivity.getString(2131886347), 0).show();
                } else {
                    putExtra.putExtra("from", "app");
                }
                uIActivity.startActivity(putExtra);
                uIActivity.finish();
            }
        }
    }

    @Override
    public final Object f(l5.s_2 container) {
        // Builds the component from the container through the registrar held in target.
        return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) target, container);
    }

    /**
     * Only sets the client's cancelled flag; this call interrupts nothing by itself.
     */
    @Override
    public final void g() {
        ((ApiClient) target).cancelled = true;
    }

    @Override
    public final void onComplete() {
        int mode = FilterPlaylistActivity.DEFAULT_FILTER_MODE;
        FilterPlaylistActivity playlistActivity = (FilterPlaylistActivity) target;
        playlistActivity.getClass();
        // Zero delay still defers the reload to a later turn of this thread's Looper. The calling thread
        // must have a Looper.
        new Handler().postDelayed(new DispatchRunnable(10, playlistActivity), 0L);
    }

    @Override
    public final void i(u_2.d_2 callback, int playIndex) throws RemoteException {
        // Sends the index together with the captured Player.Commands to the callback's a.
        callback.a(playIndex, (Player.Commands) target);
    }

    @Override
    public final void invoke(Object obj) {
        // Type 20 forwards the playlist metadata O of the t0.E_2 target. Type 21 forwards target itself. Other
        // types only null-check obj.
        switch (type) {
            case 20:
                ((Player.Listener) obj).onPlaylistMetadataChanged(((t0.E_2) target).O);
                return;
            case 21:
                ((Player.Listener) obj).onCues((CueGroup) target);
                return;
            default:
                ((AnalyticsListener) obj).getClass();
                return;
        }
    }

    @Override
    public final void onValueSelected(int position) {
        // The picked value is stored under "live_limit". apply commits asynchronously, and the
        // limit texts are then refreshed.
        SettingGeneralActivity settingGeneralActivity = (SettingGeneralActivity) this.target;
        SharedPreferences.Editor editor = settingGeneralActivity.settingsStore.editor;
        editor.putInt("live_limit", position);
        editor.apply();
        settingGeneralActivity.updateLimitTexts();
    }

    @Override
    public final Object k() {
        // Returns whatever the target's j returns.
        return ((j3.d_2) this.target).j();
    }

    @Override
    public final void l(float value) {
        // Writes and calls c(false) only when the value differs, so setting 1.0f twice triggers c
        // once.
        Q0.s_2 state = ((Q0.q_2) target).b;
        if (state.f != value) {
            state.f = value;
            state.c(false);
        }
    }

    public final void seekToEpisode(int position) {
        LoudnessEnhancer loudnessEnhancer = PlayerEpisodesActivity.loudnessEnhancer;
        PlayerEpisodesActivity playerEpisodesActivity = (PlayerEpisodesActivity) target;
        playerEpisodesActivity.getClass();
        // Set before the lookup. A position outside AppConstants.episodeList throws
        // IndexOutOfBoundsException from list.get.
        AppConstants.episodePosition = position;
        DatabaseHelper preferences = playerEpisodesActivity.preferences;
        ArrayList list = AppConstants.episodeList;
        // The saved seek position is looked up under "epi_seek" with the episode's id and title,
        // and playback starts from it.
        playerEpisodesActivity.playFrom(preferences.getSeekPosition("epi_seek",
                ((Episode) list.get(AppConstants.episodePosition)).id,
                ((Episode) list.get(AppConstants.episodePosition)).title));
    }

    @Override
    public final Object n(M session, MediaSession.ControllerInfo controller, int seq) {
        // target is read as a MediaItem Bundle. A malformed one is logged and returned as a failed
        // future, so the exception never reaches the session.
        Bundle bundle = (Bundle) this.target;
        MediaItem mediaItem;
        try {
            mediaItem = MediaItem.fromBundle(bundle);
        } catch (RuntimeException e) {
            Log.w("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e);
            return Futures.immediateFailedFuture(e);
        }
        // The single item reaches the session's m as a one-element list for this controller.
        return session.m(controller, ImmutableList.of(mediaItem));
    }

    /**
     * Keeps target but always sets type to 22; source and value are not stored.
     */
    public I_2(AnalyticsListener.EventTime source, Object target, long value) {
        this.type = 22;
        this.target = target;
    }
}
