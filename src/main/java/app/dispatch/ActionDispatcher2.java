/*
 * Routes callbacks from many listener and factory interfaces to one target object, with the
 * integer kind choosing what each callback does. Each callback casts target to the type that its
 * kind and method expect, then forwards the call or acts on that object's fields. Methods with a
 * switch pick a branch by kind, and any unmatched kind falls to the default branch. Methods
 * without a switch ignore kind. A kind paired with a target of the wrong type fails with
 * ClassCastException only when the callback fires, not at construction.
 */
package app.dispatch;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.UnmodifiableListIterator;
import com.google.common.util.concurrent.Futures;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import app.adapter.CategoryAdapter;
import app.adapter.SearchableListAdapter;
import app.api.DatabaseHelper;
import app.dialogs.DialogHelper;
import app.sqlite.OpenHelper;
import garrilor.app.activity.CategoriesActivity;
import garrilor.app.activity.FilterActivity;
import garrilor.app.activity.LiveTvActivity;
import garrilor.app.activity.PlaylistMovieActivity;
import garrilor.app.activity.catchup.CatchUpActivity;
import garrilor.app.activity.catchup.CatchUpLiveActivity;
import garrilor.app.activity.epg.EPGOneActivity;
import garrilor.app.activity.player.PlayerLiveActivity;
import garrilor.app.activity.player.PlayerSingleURLActivity;
import garrilor.app.activity.ui.BlackPantherActivity;
import garrilor.app.activity.ui.ChristmasUIActivity;

public final class ActionDispatcher2 implements PlayerEngine.SurfaceProvider, PlayerEngine.Listener, callbacks.Callback, trackselection.TrackSelector.TrackInfo.Factory, tasks.ResultListener, SearchableListAdapter.OnItemSelectedListener, CategoryAdapter.OnItemClickListener, listeners.Listener, app.listener.ChannelListener, DialogHelper.CancelCallback, OpenHelper.OpenHelperFactory, events.Listener, ListenerSet.Event {
    /**
     * Values are read per method, so one number can mean different things in different methods.
     * For example, 7 and 8 are branches of onItemSelected, 2 of accept, 14 of onCancel, 18 of
     * invoke, and 9 and 10 of onChannelClick.
     */
    public final int kind;
    /**
     * Kept as Object and cast again on every call; the constructor checks nothing.
     */
    public final Object target;

    public ActionDispatcher2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemSelected(int i) {
        Object target = this.target;
        switch (kind) {
            case 7:
                CategoriesActivity categoriesActivity = (CategoriesActivity) target;
                categoriesActivity.categoryLoader.select(i);
                return;
            case 8:
                int flag = FilterActivity.DEFAULT_FILTER_MODE;
                FilterActivity filterActivity = (FilterActivity) target;
                filterActivity.getClass();
                Intent intent = new Intent();
                // i must be a valid index into results. The chosen stream id goes back to the
                // caller with -1, which is Activity.RESULT_OK.
                intent.putExtra("stream_id", filterActivity.results.get(i).streamId);
                filterActivity.setResult(-1, intent);
                filterActivity.finish();
                return;
            default:
                EPGOneActivity ePGOneActivity = (EPGOneActivity) target;
                // The index is stored in both the activity and its adapter. notifyDataSetChanged
                // runs after selectedPosition is set, so the rebind sees the new position.
                // loadLogoSection runs last, once selectedIndex already holds i.
                ePGOneActivity.selectedIndex = i;
                epg.EpgAdapter epgAdapter = ePGOneActivity.sectionAdapter;
                epgAdapter.selectedPosition = i;
                epgAdapter.notifyDataSetChanged();
                ePGOneActivity.loadLogoSection();
                return;
        }
    }

    @Override
    public void accept(Object t) {
        int i = this.kind;
        switch (i) {
            case 2:
                ((inapp.CampaignCache)this.target).cachedResponse = null;
                return;
            default:
                fetch.FetchResponse response = (fetch.FetchResponse)t;
                inapp.MessageStreamManager multicastInAppMessagePrefetcher = ((inapp.MessageStreamManager)this.target);
                inapp.ImpressionStore impressionStore = multicastInAppMessagePrefetcher.impressionStore;
                impressionStore.getClass();
                // Collects the campaign id of every fetched message. A vanilla payload supplies
                // its own id, and every other payload case is read as experimental. The set holds
                // each id once, so a campaign listed twice is only cleared once.
                HashSet hashSet = new HashSet();
                for (campaign.ThickContent thickContent : response.getMessagesList()) {
                    if (thickContent.getPayloadCase().equals(campaign.ThickContent.PayloadCase.VANILLA_PAYLOAD)) {
                        hashSet.add(thickContent.getVanillaPayload().getCampaignId());
                    } else {
                        hashSet.add(thickContent.getExperimentalPayload().getCampaignId());
                    }
                }
                A3.j_2.v("Potential impressions to clear: " + hashSet.toString());
                p8.i_2<fetch.CampaignImpressionList> allImpressions = impressionStore.getAllImpressions();
                fetch.CampaignImpressionList emptyImpressions = inapp.ImpressionStore.EMPTY_IMPRESSIONS;
                o8.c_2.n(emptyImpressions, "item is null");
                p8.i_2 singleSource = allImpressions.e(p8.i_2.b(emptyImpressions));
                // The store and the id set are handed to a StoreFunction, which FlatMapCompletable
                // applies over the impressions source. subscribe() starts the chain, and this
                // method neither waits for it nor keeps its result.
                actions.StoreFunction storeFunction = new actions.StoreFunction(impressionStore, 5, hashSet);
                new operators.FlatMapCompletable<>(singleSource, storeFunction).subscribe();
                return;
        }
    }

    @Override
    public void onMessageReceived(Object t) {
        cloud.CloudMessage remoteMessage = (cloud.CloudMessage)t;
        com.google.firebase.messaging.a_2 taskExecutor = FirebaseMessaging.l;
        FirebaseMessaging firebaseMessaging = ((FirebaseMessaging)this.target);
        firebaseMessaging.getClass();
        if (remoteMessage != null) {
            analytics.MessagingAnalytics.logNotificationOpen(remoteMessage.intent);
            firebaseMessaging.e();
        }
    }

    @Override
    public void onCancel() {
        int i = this.kind;

        switch (i) {
            case 14:
                int flag = BlackPantherActivity.DEFAULT_STATE;
                BlackPantherActivity activity = ((BlackPantherActivity) this.target);
                activity.refreshSeries();
                return;
            default:
                int flag1 = ChristmasUIActivity.DEFAULT_PAGE;
                ChristmasUIActivity activity1 = ((ChristmasUIActivity) this.target);
                activity1.loadSeriesData();
                return;
        }
    }

    @Override
    public void handleEvent(events.Event event) {
        ((events.PendingEvent) this.target).proceed();
    }

    @Override
    public void dispatchEvent(PlaybackListener playerWrapper, Session.ProcessingContext controller) {
        ((Consumer)this.target).accept(playerWrapper);
    }

    @Override
    public ImmutableList buildChildList(int i, TrackGroup trackGroup, int[] iArr) {
        UnmodifiableListIterator emptyIterator = ImmutableList.of().listIterator();
        ImmutableList.Builder builder = new ImmutableList.Builder<>();
        for (int i2 = 0; i2 < trackGroup.length; i2++) {
            int i3 = iArr[i2];
            trackselection.TrackSelector.Parameters parameters = ((trackselection.TrackSelector.Parameters) this.target);
            builder.add(new trackselection.TrackSelector.TrackCandidate(i, trackGroup, i2, parameters, i3));
        }
        return builder.build();
    }

    @Override
    public OpenHelper createOpenHelper(OpenHelper.Configuration configuration) {
        Context context = (Context)this.target;
        OpenHelper.Callback callback = configuration.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNull(callback, "callback");
        String str = configuration.name;
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new framework.FrameworkOpenHelper(context, str, callback, true, true);
    }

    /**
     * Returns false when the permission request fails. Otherwise it returns true only when
     * performReceiveContent on the target edit text returns null. On API 24 and below, bit 1 of i
     * is never checked, so no permission is requested and the bundle passes through unchanged.
     */
    public boolean commitContent(inputmethod.InputContentInfo inputContentInfoCompat, int i, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean committed = false;
        if (sdkInt >= 25) {
            // Only the lowest bit of i matters here. For example, i = 3 requests permission, while
            // i = 2 skips straight to building the content.
            if ((i & 1) != 0) {
                try {
                    inputContentInfoCompat.impl.requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                    return false;
                }
                Object obj = inputContentInfoCompat.impl.getInputContentInfo();
                Parcelable parcelable = (Parcelable)obj;
                // The caller's bundle is copied, never modified, before the content info is added
                // under the extra key.
                Bundle bundle2 = bundle == null ? new Bundle() : new Bundle(bundle);
                bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
                bundle = bundle2;
            }
        }
        inputmethod.InputContentInfo.Impl inputContentInfoCompatImpl = inputContentInfoCompat.impl;
        // The clip carries the description and content URI as one item. The link URI and extras
        // travel on the builder instead.
        ClipData clipData = new ClipData(inputContentInfoCompat.impl.getDescription(), new ClipData.Item(inputContentInfoCompatImpl.getContentUri()));
        content.ContentInfo.Builder builderCompat;
        // API 31 and above use the platform builder, and older versions fill the compat builder's
        // fields directly. Both get the same clip and the same source value, 2.
        if (sdkInt >= 31) {
            builderCompat = new content.ContentInfo.PlatformBuilder(clipData, 2);
        } else {
            content.ContentInfo.CompatBuilder compatBuilder = new content.ContentInfo.CompatBuilder();
            builderCompat = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = 2;
        }
        builderCompat.setLinkUri(inputContentInfoCompatImpl.getLinkUri());
        builderCompat.setExtras(bundle);
        content.ContentInfo contentInfoCompat = builderCompat.build();
        Object obj = this.target;
        if (content.ViewHelper.performReceiveContent((AppCompatEditText)obj, contentInfoCompat) == null) {
            committed = true;
        }
        return committed;
    }

    @Override
    public void invoke(Object obj) {
        int i = this.kind;
        Player.Listener listener = (Player.Listener) obj;
        switch (i) {
            case 18:
                listener.onMediaMetadataChanged((MediaMetadata)this.target);
                return;
            default:
                playback.PlaybackInfo trackGroupArray = ((playback.PlaybackInfo)this.target);
                listener.onTracksChanged(trackGroupArray.tracks);
                return;
        }
    }

    @Override
    public void onChannelClick(int i) {
        int flag;
        Object target = this.target;
        switch (kind) {
            case 9:
                flag = LiveTvActivity.DEFAULT_VALUE;
                LiveTvActivity liveTvActivity = (LiveTvActivity)target;
                liveTvActivity.getClass();
                try {
                    // The shared channel index and list are overwritten: the list is cleared, then
                    // refilled with this activity's items, so i points into it.
                    config.AppConstants.channelIndex = i;
                    ArrayList arrayList = config.AppConstants.channelList;
                    if (!arrayList.isEmpty()) {
                        arrayList.clear();
                    }
                    arrayList.addAll(liveTvActivity.items);
                    // Any exception here is printed and swallowed. A launch that fails after the
                    // copy leaves the shared list and index already changed.
                    liveTvActivity.startActivity(new Intent(liveTvActivity, PlayerLiveActivity.class));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 10:
                flag = PlaylistMovieActivity.ORIENTATION_LANDSCAPE;
                PlaylistMovieActivity playlistMovieActivity = (PlaylistMovieActivity)target;
                playlistMovieActivity.getClass();
                // A playlist movie keeps its address in streamId.
                Intent intent2 = new Intent(playlistMovieActivity, PlayerSingleURLActivity.class);
                // Both extras read entry i, so i must be within loadedItems or get throws.
                intent2.putExtra("channel_title", playlistMovieActivity.loadedItems.get(i).name);
                intent2.putExtra("channel_url", playlistMovieActivity.loadedItems.get(i).streamId);
                playlistMovieActivity.startActivity(intent2);
                return;
            default:
                flag = CatchUpActivity.INITIAL_INDEX;
                CatchUpActivity catchUpActivity = (CatchUpActivity)target;
                catchUpActivity.getClass();
                Intent intent = new Intent(catchUpActivity, CatchUpLiveActivity.class);
                // Passes the id and name of category i. An out-of-range i throws from get before
                // the activity starts.
                intent.putExtra("cat_id", catchUpActivity.items.get(i).id);
                intent.putExtra("cat_name", catchUpActivity.items.get(i).name);
                catchUpActivity.startActivity(intent);
                return;
        }
    }

    @Override
    public Object getRootItem(SessionImpl task, Session.ProcessingContext controller, int i) {
        LibrarySessionImpl session = (LibrarySessionImpl)task;
        LibraryParams connection = ((LibraryParams)this.target);
        if (connection != null) {
            session.getClass();
            // Recent-items root is only served to system UI controllers
            if (connection.isRecent && SessionImpl.isSystemUiController(controller)) {
                // Without a resumption handler the request gets an error future with code -6
                // instead of a root item.
                if (session.service.resumptionHandler != null) {
                    MediaItem.ClippingConfiguration.Builder builder = new MediaItem.ClippingConfiguration.Builder();
                    ImmutableMap proxy = ImmutableMap.of();
                    UnmodifiableListIterator builder3 = ImmutableList.of().listIterator();
                    ImmutableList proxy2 = ImmutableList.of();
                    Collections.emptyList();
                    MediaItem.LiveConfiguration.Builder builder5 = new MediaItem.LiveConfiguration.Builder();
                    MediaItem.RequestMetadata flags = MediaItem.RequestMetadata.EMPTY;
                    MediaMetadata.Builder builder2 = new MediaMetadata.Builder();
                    // The recent root is marked browsable but not playable, so it can only be
                    // opened as a folder.
                    builder2.setIsBrowsable(Boolean.TRUE);
                    builder2.setIsPlayable(Boolean.FALSE);
                    MediaMetadata params = builder2.build();
                    MediaItem rootData = new MediaItem.Builder().setMediaId("androidx.media3.session.recent.root").setClippingConfiguration(builder.build()).setLiveConfiguration(builder5.build()).setMediaMetadata(params).setRequestMetadata(flags).build();
                    LibraryResult.verifyItem(rootData);
                    // Carries the params that were passed in and the current elapsedRealtime as
                    // its timestamp.
                    LibraryResult result = new LibraryResult<>(0, SystemClock.elapsedRealtime(), connection, null, rootData, 2);
                    return Futures.immediateFuture(result);
                } else {
                    return Futures.immediateFuture(LibraryResult.ofError(-6));
                }
            }
        }
        // Every other case, including null params, ends here.
        session.resolveController(controller);
        throw (RuntimeException)null;
    }
}
