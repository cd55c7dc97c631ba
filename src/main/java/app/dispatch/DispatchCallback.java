/*
 * Routes callbacks from many interfaces to the one target given at construction: in-app message
 * triggers and display, player and analytics listeners, media session requests, dialog, list and
 * channel clicks, player controller visibility, and HLS playlist filtering. Each method casts
 * target to the type its own caller expects. An instance therefore works only for the methods that
 * match the kind and target it was built with, and any other call throws ClassCastException. No
 * field of this object changes after construction. The load-error fields are filled only by the
 * five-argument constructor and read only in invoke(Object).
 */
package app.dispatch;

import android.content.Intent;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.media3.ui.PlayerView;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Log;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionResult;

import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import C1.B_2;
import C1.M;
import C1.n1_2;
import C1.s_2;
import C1.v1_2;
import C1.y1_2;
import app.handlers.DeferredActivityTask;
import garrilor.app.activity.DetailsMovieActivity;
import garrilor.app.activity.FilterPlaylistActivity;
import garrilor.app.activity.LiveTvActivity;
import garrilor.app.activity.MovieActivity;
import garrilor.app.activity.PlaylistLiveTvActivity;
import garrilor.app.activity.catchup.CatchUpActivity;
import garrilor.app.activity.player.PlayerMovieActivity;
import garrilor.app.activity.ui.ChristmasUIActivity;
import garrilor.app.activity.ui.GlossyActivity;
import garrilor.app.activity.ui.HalloweenUIActivity;
import garrilor.app.activity.ui.VUIActivity;
import app.adapter.CategoryAdapter;
import app.adapter.SearchableListAdapter;
import app.adapter.SelectableListAdapter;
import app.dialogs.DialogHelper.ActionCallback;
import app.dialogs.DialogHelper;
import app.dialogs.DismissibleDialog;
import app.platform.WindowUtils;

// Shared callback object: kind selects which body runs. Static field reads before a call
// only make sure the owning class is initialised.
public final class DispatchCallback implements v1_2.g_2, u8.a_2, u8.b_2,
        CategoryAdapter.OnItemClickListener, DismissibleDialog.Listener, ActionCallback,
        SelectableListAdapter.OnItemSelectedListener, SearchableListAdapter.OnItemSelectedListener,
        PlayerView.ControllerVisibilityListener, DialogHelper.CancelCallback, k3.b_2.a_2, Function,
        ListenerSet.IterationFinishedEvent, ListenerSet.Event, l5.d_2, DataSource.Factory, app.listener.ChannelListener
{
    /**
     * Values outside a method's listed cases fall into that method's default branch; for example,
     * any kind other than 5 makes accept treat the message as a K5.p_2.
     */
    public final int kind;
    /**
     * The expected runtime type differs per method and per kind, so the creator must pair them
     * correctly.
     */
    public final Object target;
    /**
     * This and the next three fields stay null when the two-argument constructor is used.
     */
    private AnalyticsListener.EventTime loadEventTime;
    private LoadEventInfo loadInfo;
    private IOException loadError;
    private boolean loadCanceled;

    public DispatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object message)
    {
        switch (kind) {
            case 5:
                d6.e_2 message1 = (d6.e_2) message;
                G5.b_2 owner1 = (G5.b_2) target;
                // A HashSet keeps one copy of each trigger name, so an event named by several
                // conditions is passed on only once.
                Set<String> contextualTriggersList = new HashSet<>();

                Iterator it = message1.C().iterator();
                while (it.hasNext()) {
                    c6.b_2 trigger = (c6.b_2) it.next();
                    for (w5.g_2 displayCondition : (com.google.protobuf.x_2.c_2<w5.g_2>) trigger.E()) {
                        // TextUtils.isEmpty treats null and "" alike, so conditions without a
                        // usable name add nothing.
                        if (!TextUtils.isEmpty(displayCondition.y().z())) {
                            contextualTriggersList.add(displayCondition.y().z());
                        }
                    }
                }
                // The check only logs; the whole set, even above 50 names, is still logged below
                // and handed to owner1.c.
                if (contextualTriggersList.size() > 50) {
                    A3.j_2.w("Too many contextual triggers defined - limiting to 50");
                }
                A3.j_2.v("Updating contextual triggers for the following analytics events: " + contextualTriggersList);
                owner1.c.a(contextualTriggersList);
                return;
            default:
                K5.p_2 messageEvent = (K5.p_2) message;
                w5.m_2 owner = (w5.m_2) target;
                B_2 display = owner.d;
                // When owner has no display set, the message is dropped without any log.
                if (display != null) {
                    K5.i_2 k5DataTypes = messageEvent.a;
                    G5.l_2 tools = owner.a;
                    // The G5.p_2 gets seven values from owner.a followed by the message's a and b
                    // fields.
                    display.displayMessage(k5DataTypes,
                            new G5.p_2(tools.a, tools.b, tools.c, tools.d, tools.e, tools.f, tools.g,
                                    k5DataTypes, messageEvent.b));
                }
                return;
        }
    }

    /**
     * Wraps the accumulated flag set in Player.Events and reports it with target as the player
     * that produced the events.
     */
    @Override
    public void invoke(Object obj, FlagSet flags)
    {
        ((Player.Listener) obj).onEvents((Player) target, new Player.Events(flags));
    }

    /**
     * Delegates to the static a of the registrar, with target as the registrar instance.
     */
    @Override
    public Object f(l5.s_2 subscriptions)
    {
        return FirebaseInAppMessagingDisplayRegistrar.a((FirebaseInAppMessagingDisplayRegistrar) target, subscriptions);
    }

    @Override
    public void onCancel()
    {
        // Kinds 12, 13 and 14 select a themed activity; every other kind is treated as a
        // VUIActivity.
        switch (kind) {
            case 12:
                int i = ChristmasUIActivity.DEFAULT_PAGE;
                ((ChristmasUIActivity) target).loadTvData();
                return;
            case 13:
                int i1 = GlossyActivity.defaultFlag;
                ((GlossyActivity) target).refreshTvSection();
                return;
            case 14:
                int i2 = HalloweenUIActivity.NONE;
                ((HalloweenUIActivity) target).refreshSeriesData();
                return;
            default:
                int i3 = VUIActivity.DEFAULT_PAGE;
                ((VUIActivity) target).refreshSeriesSection();
                return;
        }
    }

    @Override
    public void onAction()
    {
        // kind is ignored, so target must always be a LiveTvActivity here.
        int i = LiveTvActivity.DEFAULT_VALUE;
        ((LiveTvActivity) target).fetchLiveStreams();
    }

    @Override
    public void onItemSelected(int position)
    {
        switch (kind) {
            case 6:
                int i = FilterPlaylistActivity.DEFAULT_FILTER_MODE;
                FilterPlaylistActivity owner2 = (FilterPlaylistActivity) target;
                Intent intent = new Intent();
                // position indexes owner2.results; an out-of-range position throws before any
                // result is set.
                intent.putExtra("stream_id", owner2.results.get(position).streamId);
                // -1 is Activity.RESULT_OK, so the calling activity receives the chosen stream id
                // before this one finishes.
                owner2.setResult(-1, intent);
                owner2.finish();
                return;
            case 9:
                int i1 = PlaylistLiveTvActivity.ORIENTATION_LANDSCAPE;
                PlaylistLiveTvActivity owner = (PlaylistLiveTvActivity) target;
                // Even with a zero delay the DeferredActivityTask runs later from the current
                // thread's looper, after this selection handler returns.
                new Handler().postDelayed(new DeferredActivityTask(position, 0, owner), 0);
                return;
            // Every kind other than 6 and 9 treats target as a CatchUpActivity.
            default:
                CatchUpActivity owner1 = (CatchUpActivity) target;
                owner1.helper2.select(position);
                return;
        }
    }

    @Override
    public void onChannelClick(int position)
    {
        int i = MovieActivity.DEFAULT_VALUE;
        MovieActivity owner = (MovieActivity) target;
        Intent intent = new Intent(owner, DetailsMovieActivity.class);
        // Each extra calls items.get(position) again, so all four values come from the same item
        // only while items is unchanged during this call.
        intent.putExtra("stream_id", owner.items.get(position).streamId);
        intent.putExtra("stream_name", owner.items.get(position).name);
        intent.putExtra("stream_icon", owner.items.get(position).streamIcon);
        intent.putExtra("stream_rating", owner.items.get(position).rating);
        owner.startActivity(intent);
    }

    @Override
    public void onVisibilityChanged(int visibility)
    {
        LoudnessEnhancer enhancer = PlayerMovieActivity.loudnessEnhancer;
        PlayerMovieActivity owner = (PlayerMovieActivity) target;
        // Visibility 0 is View.VISIBLE, so controllerVisible is true only while the controller is
        // shown.
        PlayerMovieActivity.controllerVisible = visibility == 0;
        PlayerMovieActivity.controllerState = owner.playerView.isControllerFullyVisible();
        // The view with this resource id takes exactly the visibility value the controller
        // reported.
        owner.findViewById(2131362525).setVisibility(visibility);
        WindowUtils.setSystemBarsVisible(owner, owner.playerView, visibility == 0);
        // Focus moves only when requestFocusOnShow is set and the controller has just become
        // visible; hiding never moves focus.
        if (PlayerMovieActivity.requestFocusOnShow && visibility == 0) {
            owner.findViewById(2131362073).requestFocus();
        }
    }

    @Override
    public Object k()
    {
        // Kind 17 returns target's h(); any other kind runs target.i.c() and returns null.
        switch (kind) {
            case 17:
                return ((j3.c_2) target).h();
            default:
                ((i3.i_2) target).i.c();
                return null;
        }
    }

    @Override
    public DataSource createDataSource()
    {
        // Each call is forwarded to the factory held in target's a field.
        return ((z0.c_2) target).a.createDataSource();
    }

    @Override
    public Object n(M session, MediaSession.ControllerInfo requester, int requesterSequence)
    {
        switch (kind) {
            case 0:
                Bundle bundle = (Bundle) target;
                MediaItem mediaItem;
                // A Bundle that MediaItem.fromBundle cannot parse becomes a failed future instead
                // of an exception thrown to the caller.
                try {
                    mediaItem = MediaItem.fromBundle(bundle);
                } catch (RuntimeException e) {
                    Log.w("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e);
                    return Futures.immediateFailedFuture(e);
                }
                return session.m(requester, ImmutableList.of(mediaItem));
            case 1:
                ListenableFuture done = Futures.immediateVoidFuture();
                // The target callback and the result for requesterSequence run only when
                // session.k() is false; in both cases the caller gets an already completed void
                // future.
                if (!session.k()) {
                    session.w();
                    y1_2 player = session.t;
                    ((v1_2.b_2) target).e(player, requester);
                    // SessionResult code 0 is SessionResult.RESULT_SUCCESS, reported only after
                    // target's e has run with the session's player.
                    v1_2.N4(session, requester, requesterSequence, new SessionResult(0));
                }
                return Futures.immediateVoidFuture();
            case 2:
                s_2 sessionImpl = (s_2) session;
                n1_2 task = new n1_2(requester, requesterSequence);
                // The n1_2 task is built from the same requester and sequence that are passed
                // alongside it.
                return v1_2.q3(sessionImpl, requester, requesterSequence, (v1_2.g_2) target, task);
            default:
                // Any kind other than 0, 1 and 2 treats target as a single MediaItem.
                return session.r(requester, ImmutableList.of((MediaItem) target), -1, -9223372036854775807L);
        }
    }

    /**
     * kind is ignored; each call sets target's j to true.
     */
    @Override
    public void run()
    {
        ((G5.p_2) target).j = true;
    }

    @Override
    public void invoke(Object listener)
    {
        switch (kind) {
            case 21:
                ((Player.Listener) listener).onAudioAttributesChanged((AudioAttributes) target);
                return;
            // Any kind other than 21 reports a load error from the stored fields, with target as
            // the MediaLoadData.
            default:
                ((AnalyticsListener) listener).onLoadError(loadEventTime, loadInfo, (MediaLoadData) target, loadError, loadCanceled);
                return;
        }
    }

    @Override
    public Object apply(Object loader)
    {
        // A null input maps straight to null, and no flag check runs.
        if (loader == null)
            return null;

        m1.g_2 hls = (m1.g_2) target;
        m1.l_2 selectedPlaylist = (m1.l_2) loader;

        // dropped only when flag 0x400 is set and the format check matches
        if ((hls.b & 0x400) == 0 || !p0.f_2.f(selectedPlaylist.g))
            return selectedPlaylist;

        // Example: with hls.b = 0x401 and p0.f_2.f returning true, 0x401 & 0x400 is non-zero, so
        // null is returned; with hls.b = 0x001 the playlist is returned whatever the check gives.
        return null;
    }

    /**
     * All arguments are kept; kind 22 makes invoke take its default branch and hand them to the
     * listener.
     */
    public DispatchCallback(AnalyticsListener.EventTime eventTime, LoadEventInfo loadInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled)
    {
        this.kind = 22;
        // Storing the MediaLoadData as target lets invoke cast it back when reporting the error.
        this.target = mediaLoadData;
        this.loadEventTime = eventTime;
        this.loadInfo = loadInfo;
        this.loadError = error;
        this.loadCanceled = wasCanceled;
    }
}
