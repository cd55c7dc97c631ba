/*
 * Packs an owner object, an integer kind and a payload into one object that can serve as any of
 * several single-method callbacks, each implemented method casting owner and payload to the types
 * that callback needs. Only apply_2 reads kind: kind 2 builds a chain over a campaign response,
 * and every other kind treats owner as a G5.N_2 and payload as a K5.n_2. Each instance must be
 * built with owner and payload types that match the callback it will be called through, or the
 * casts throw ClassCastException at call time. The kind 2 branch itself creates a kind 4 instance,
 * which runs the default branch when invoked.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import app.adapter.MovieCardAdapter;
import config.AppConstants;
import app.dialog.CipherTaskHandler;
import app.functions.ClickNotifier;
import app.functions.IndexedMapper;
import model.Movie;
import garrilor.app.activity.DetailsMovieActivity;
import garrilor.app.activity.SearchActivity;
import garrilor.app.activity.player.PlayerSingleURLActivity;

public final class ActionDispatcher implements AsyncFunction, u8.a_2, u8.c_2, L5.a_2.a_3, Consumer, MovieCardAdapter.OnItemClickListener, k3.b_2.a_2, FirebaseInAppMessagingDisplay {

    /**
     * Chooses the branch in apply_2; every other method here ignores it.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ActionDispatcher(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Owner must be a SearchActivity and payload an ArrayList of Movie, with index inside that
     * list, or get throws IndexOutOfBoundsException.
     */
    @Override // app.adapter.MovieCardAdapter.OnItemClickListener
    public void onItemSelected(int index) {
        int defaultFlag = SearchActivity.defaultFlag;
        SearchActivity owner = (SearchActivity) this.owner;
        // Throws NullPointerException here if owner is null, before any preference is read.
        owner.getClass();
        CipherTaskHandler cipherTaskHandler = new CipherTaskHandler(owner);
        // Mode 0 is Context.MODE_PRIVATE, so this reads the app's own preferences file.
        SharedPreferences sharedPreferences = owner.getSharedPreferences("streambox_sph", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Playlist logins play the item at index (its streamId is its address), while other logins
        // open details for it. Both read payload as a list of MovieItem.
        if(sharedPreferences.getString("login_type", AppConstants.LOGIN_TYPE_DEFAULT).equals(AppConstants.LOGIN_PLAYLIST)){
            Intent intent = new Intent(owner, PlayerSingleURLActivity.class);
            // The Movie is fetched from payload again for every extra, so each extra comes from
            // the same entry only while the list is not changed meanwhile.
            intent.putExtra("channel_title", ((Movie) ((ArrayList) payload).get(index)).name);
            intent.putExtra("channel_url", ((Movie) ((ArrayList) payload).get(index)).streamId);
            owner.startActivity(intent);
        } else {
            Intent intent2 = new Intent(owner, DetailsMovieActivity.class);
            intent2.putExtra("stream_id", ((Movie) ((ArrayList) payload).get(index)).streamId);
            intent2.putExtra("stream_name", ((Movie) ((ArrayList) payload).get(index)).name);
            intent2.putExtra("stream_icon", ((Movie) ((ArrayList) payload).get(index)).streamIcon);
            intent2.putExtra("stream_rating", ((Movie) ((ArrayList) payload).get(index)).rating);
            owner.startActivity(intent2);
        }
    }

    /**
     * Reports a downstream format change to the given listener, using the window index and media
     * period id held by the owner EventDispatcher and the payload as the MediaLoadData.
     */
    @Override // Consumer
    public void accept(Object obj) {
        MediaSourceEventListener.EventDispatcher owner = (MediaSourceEventListener.EventDispatcher) this.owner;
        ((MediaSourceEventListener) obj).onDownstreamFormatChanged(owner.windowIndex, owner.mediaPeriodId,
                (MediaLoadData) this.payload);
    }

    @Override
    public Object apply_2(Object obj) {
        switch (this.kind) {
            case 2: {
                c6.b_2 campaignResponse = (c6.b_2) obj;
                G5.z_2 controller = (G5.z_2) this.owner;
                controller.getClass();
                p8.i_2 result;
                // Only a response for which B() is false and whose payload is exactly
                // "ON_FOREGROUND" goes through the chain below; any other response is wrapped
                // unchanged by p8.i_2.b.
                if (!campaignResponse.B() && ((String) this.payload).equals("ON_FOREGROUND")) {
                    G5.N_2 store = controller.h;
                    // Starts from store.a(), giving e an alternative built from G5.L_2.A().
                    p8.i_2 cached = store.a().e(p8.i_2.b(G5.L_2.A()));
                    K5.n_2 limit;
                    // Built with kind 4, so when invoked through apply_2 it runs the default
                    // branch against this same store and controller.i.
                    ActionDispatcher limitChecker = new ActionDispatcher(store, 4, limit = controller.i);
                    B8.n_2 checked = new B8.n_2<>(cached, limitChecker);
                    G5.M storeFilter = new G5.M(store, limit);
                    B8.e_2 filtered = new B8.e_2<>(checked, storeFilter);
                    B8.l_2 completed = new B8.l_2<>(filtered);
                    IndexedMapper mapper = new IndexedMapper(7);
                    D8.b_2 mapped = new D8.b_2<>(completed, mapper);
                    D8.c_2 fallback = new D8.c_2<>();
                    w8.a_2.g_2 fallbackFunction = new w8.a_2.g_2<>(fallback);
                    D8.d_2 resumed = new D8.d_2<>(mapped, fallbackFunction);
                    SelectorFunction selector = new SelectorFunction(6);
                    B8.f_2 selected = new B8.f_2<>(resumed, selector);
                    G5.w_2 responseMapper = new G5.w_2(campaignResponse);
                    // The last step maps with a G5.w_2 that holds the original campaignResponse.
                    result = new B8.n_2<>(selected, responseMapper);
                } else {
                    result = p8.i_2.b(campaignResponse);
                }
                return result;
            }
            default: {
                // Reached by every kind except 2, including the kind 4 instance created in the
                // branch above; returns limits.B applied to payload.b() and store.b().
                G5.L_2 limits = (G5.L_2) obj;
                G5.N_2 store = (G5.N_2) this.owner;
                store.getClass();
                return limits.B(((K5.n_2) this.payload).b(), store.b());
            }
        }
    }

    @Override // com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
    public void displayMessage(K5.i_2 message, w5.n_2 callbacks) {
        y5.a_2 display = (y5.a_2) this.owner;
        if (display.G == null) {
            // Throws NullPointerException if display.x is null, before any state is changed.
            display.x.getClass();
            display.G = message;
            display.H = callbacks;
            display.b((Activity) this.payload);
            return;
        }
        X3.a_2.s("Active FIAM exists. Skipping trigger");
    }

    @Override // L5.a_2.a_3
    public void e(L5.b_2 provider) {
        G5.J_2.a_2 holder = (G5.J_2.a_2) this.owner;
        E2.e_2 listener = (E2.e_2) this.payload;
        if (holder.b == G5.J_2.a_2.c) {
            return;
        }
        i5.a_2.a_3 handle = holder.b = ((i5.a_2) provider.get()).g(listener);
        synchronized (holder) {
            if (!holder.a.isEmpty()) {
                handle.a(holder.a);
                holder.a = new HashSet<>();
            }
        }
    }

    @Override // k3.b_2.a_2
    public Object k() {
        ((i3.i_2) this.owner).c.k((Iterable) this.payload);
        return null;
    }

    @Override
    public void run() {
        G5.p_2 listener = (G5.p_2) this.owner;
        G5.C_2 metrics = listener.f;
        metrics.getClass();
        K5.i_2 message = listener.h;
        if (!message.b.y) {
            o4.v_2 idTask = metrics.c.getId();
            idTask.d(metrics.g, new G5.f_2(metrics, 2, message));
            metrics.c(message, "fiam_action", true);
        }
        G5.k notifier = metrics.f;
        for (G5.k.a_2 clickListener : (Collection<G5.k.a_2>) notifier.b.values()) {
            clickListener.getClass();
            ClickNotifier clickNotifier = new ClickNotifier(clickListener, message, (K5.a_2) this.payload);
            // Listeners are handed to notifier.a.execute rather than called here, so when they run
            // depends on that object.
            notifier.a.execute(clickNotifier);
        }
    }

    @Override // AsyncFunction
    public ListenableFuture apply(Object obj) {
        Session.Result result = (Session.Result) obj;
        ((Task) this.owner).applyResult((Session.ProcessingContext) this.payload, result);
        return Futures.immediateFuture(result);
    }
}
