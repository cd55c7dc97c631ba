/*
 * Routes many callback interfaces to one target object, and for methods that several kinds share,
 * the kind code x picks the behaviour. Each method casts y to the type it expects, so the kind and
 * target given at construction must match the interface method that is later called; a mismatch
 * fails with ClassCastException. Listener callbacks forward to activities: category selection,
 * refresh, channel clicks and player controller visibility. Other methods transform data: they
 * scale bitmaps, build a reactive lookup for in-app content, check cache freshness, show a consent
 * form and pass media items to a session. Beyond x and y the object keeps no state.
 */
package C1;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import androidx.media3.ui.PlayerView;
import androidx.core.view.WindowCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.session.MediaSession;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.adapter.CategoryAdapter;
import app.adapter.SelectableListAdapter;
import ads.AdHelper;
import ads.ConsentDismissListener;
import config.AppConstants;
import app.dialogs.DialogHelper;
import app.dialogs.DismissibleDialog;
import listener.ContentListener;
import garrilor.app.activity.CategoriesActivity;
import garrilor.app.activity.DetailsSeriesActivity;
import garrilor.app.activity.FilterPlaylistActivity;
import garrilor.app.activity.LiveTvActivity;
import garrilor.app.activity.MovieActivity;
import garrilor.app.activity.PlaylistMovieActivity;
import garrilor.app.activity.SeriesActivity;
import garrilor.app.activity.epg.EPGOneActivity;
import garrilor.app.activity.epg.EPGTwoActivity;
import garrilor.app.activity.player.PlayerDownloadActivity;
import garrilor.app.activity.player.PlayerEpisodesActivity;
import garrilor.app.activity.player.PlayerLiveActivity;
import garrilor.app.activity.player.PlayerSingleURLActivity;
import garrilor.app.activity.ui.BlackPantherActivity;
import garrilor.app.activity.ui.ChristmasUIActivity;
import garrilor.app.activity.ui.VUIActivity;

public final class Z0_2 implements v1_2.g_2, Function, u8.d_2, u8.b_2, u8.c_2, L5.a_2.a_3, o4.d_2, ContentListener, DismissibleDialog.Listener, CategoryAdapter.OnItemClickListener, SelectableListAdapter.OnItemSelectedListener, PlayerView.ControllerVisibilityListener, DialogHelper.CancelCallback, DialogHelper.ClickCallback, app.listener.ChannelListener, k3.b_2.a_2, U4.d_2, Consumer, ReorderingBufferQueue.OutputConsumer
{
    /**
     * Kind code set by the creator. Only the methods that switch on it read it, and each switch
     * sends any value it does not list to its default branch.
     */
    public final /* synthetic */ int x;
    /**
     * Target of every callback. Each method casts it to the type that its branch works on.
     */
    public final /* synthetic */ Object y;

    public /* synthetic */ Z0_2(final int kind, final Object target) {
        this.x = kind;
        this.y = target;
    }

    /**
     * Kind 13 passes the position to the LiveTvActivity's apiClient. Every other kind treats y as
     * a MovieActivity and calls selectCategory only when the position differs from selectedIndex,
     * so picking the current category again does nothing.
     */
    @Override
    public void onItemSelected(final int n) {
        switch (this.x) {
            default: {
                final MovieActivity movieActivity = (MovieActivity)this.y;
                if (movieActivity.selectedIndex != n) {
                    movieActivity.selectCategory(n);
                }
                return;
            }
            case 13: {
                ((LiveTvActivity)this.y).apiClient.select(n);
            }
        }
    }

    /**
     * Kind 3 hands the value to b of an o4.j_2. Any other kind appends it to an
     * ImmutableList.Builder, so the value must be a CuesWithTiming or the cast throws.
     */
    @Override
    public void accept(final Object o) {
        switch (this.x) {
            default: {
                ((ImmutableList.Builder)this.y).add((CuesWithTiming)o);
                return;
            }
            case 3: {
                ((o4.j_2)this.y).b(o);
            }
        }
    }

    /**
     * Three transforms share this entry: kind 4 resolves in-app content, kind 1 scales a bitmap,
     * and any other kind builds a chain for a G5.L_2 request.
     */
    @Override
    public Object apply(final Object o) {
        try {
            switch (this.x) {
                default: {
                    final G5.L_2 request = (G5.L_2)o;
                    final G5.N_2 owner = (G5.N_2)this.y;
                    final G5.G_2 cache = owner.a;
                    // Calling getClass() throws NullPointerException at once if the owner's cache
                    // is null, before anything else is built.
                    cache.getClass();
                    final G5.F_2 pending = new G5.F_2(cache, 0, request);
                    // Builds a G5.F_2 over the cache with code 0 and the request, then continues
                    // it through z8.d_2.d with a G5.n_2 holding the owner, code 3 and the same
                    // request.
                    return new z8.d_2(pending).d(new G5.n_2(owner, 3, request));
                }
                case 4: {
                    final c6.b_2 content = (c6.b_2)o;
                    final G5.z_2 manager = (G5.z_2)this.y;
                    manager.getClass();
                    p8.i_2 result;
                    // When B() is true, p8.i_2.b wraps the content directly and the client is
                    // never consulted; otherwise the content goes through the id lookup below.
                    if (content.B()) {
                        result = p8.i_2.b(content);
                    }
                    else {
                        final G5.u_2 client = manager.g;
                        client.getClass();
                        String payloadId;
                        // The id to look for comes from F() for VANILLA_PAYLOAD content and from
                        // A() for every other payload type.
                        if (content.C().equals(c6.b_2.c_2.VANILLA_PAYLOAD)) {
                            payloadId = content.F().z();
                        }
                        else {
                            payloadId = content.A().z();
                        }
                        // Starts from the client's stored value and maps it with R.h_2(9). When
                        // the mapped stage is an x8.d_2, its own a() is used as the source;
                        // otherwise the stage is wrapped in B8.u_2.
                        final p8.i_2 stored = client.a();
                        final R.h_2 listMapper = new R.h_2(9);
                        final B8.n_2 mapped = new B8.n_2<>(stored, listMapper);
                        final C0.G_2 iterableMapper = new C0.G_2(6);
                        p8.l_2 source;
                        if ((Object)mapped instanceof x8.d_2) {
                            source = ((x8.d_2)(Object)mapped).a();
                        }
                        else {
                            source = new B8.u_2<>(mapped);
                        }
                        final int bufferSize = p8.e_2.x;
                        // Flattening allows Integer.MAX_VALUE concurrent inner sources and uses
                        // p8.e_2.x as the buffer size; o8.c_2.q checks both values before use.
                        o8.c_2.q(Integer.MAX_VALUE, "maxConcurrency");
                        o8.c_2.q(bufferSize, "bufferSize");
                        p8.l_2 flattened;
                        // A source that is an x8.h_2 is called once right away. A null result
                        // selects C8.d_2.x, and any other value is mapped on its own by C8.m_2.
                        // All other sources go through C8.f_2.
                        if (source instanceof x8.h_2) {
                            final Object call = ((x8.h_2)source).call();
                            if (call == null) {
                                flattened = C8.d_2.x;
                            }
                            else {
                                flattened = new C8.m_2<>(call, iterableMapper);
                            }
                        }
                        else {
                            flattened = new C8.f_2<>(source, iterableMapper, bufferSize);
                        }
                        final N_2 idMapper = new N_2(5);
                        flattened.getClass();
                        final C8.k ids = new C8.k<>(flattened, idMapper);
                        // A null payloadId fails here with the message "element is null", before
                        // the matcher is made.
                        o8.c_2.n(payloadId, "element is null");
                        final w8.a_2.e_2 matcher = new w8.a_2.e_2<>(payloadId);
                        // Items mapped by N_2(5) are compared with payloadId through w8.a_2.e_2,
                        // and C8.c_2 reduces them to a single result.
                        final C8.c_2 contains = new C8.c_2<>(ids, matcher);
                        final N_2 errorHandler = new N_2(7);
                        // Errors go to N_2(7) and then resume with a fresh D8.c_2 from the g_2
                        // supplier. The outcome is observed by G5.w_2, filtered by B.c_2(8) and
                        // mapped through a second G5.w_2 that holds the same content.
                        final D8.a_2 handled = new D8.a_2<>(contains, errorHandler);
                        final D8.c_2 fallback = new D8.c_2<>();
                        final w8.a_2.g_2 fallbackSupplier = new w8.a_2.g_2<>(fallback);
                        final D8.d_2 resumed = new D8.d_2<>(handled, fallbackSupplier);
                        final G5.w_2 successHandler = new G5.w_2(content);
                        final D8.b_2 observed = new D8.b_2<>(resumed, successHandler);
                        final B.c_2 filter = new B.c_2(8);
                        final B8.f_2 filtered = new B8.f_2<>(observed, filter);
                        final G5.w_2 contentMapper = new G5.w_2(content);
                        result = new B8.n_2<>(filtered, contentMapper);
                    }
                    return result;
                }
                case 1: {
                    final I1_2 scaler = (I1_2)this.y;
                    Bitmap bitmap = (Bitmap)o;
                    scaler.getClass();
                    final int width = bitmap.getWidth();
                    final int maxSize = scaler.maxSize;
                    // Scales only when one side exceeds maxSize. It uses a single factor,
                    // min(maxSize/width, maxSize/height), so the aspect ratio is kept. For
                    // example, with maxSize 1024 a 2048x1024 bitmap gets factor 0.5 and becomes
                    // 1024x512, while a 1000x800 bitmap is left as it is.
                    if (width > maxSize || bitmap.getHeight() > maxSize) {
                        final int scaledWidth = bitmap.getWidth();
                        final int height = bitmap.getHeight();
                        final float n = maxSize;
                        final float w2 = scaledWidth;
                        final float h2 = height;
                        final float min = Math.min(n / w2, n / h2);
                        // The cast to int truncates, so each side can lose a fraction of a pixel.
                        // The final argument turns on filtering.
                        bitmap = Bitmap.createScaledBitmap(bitmap, (int)(w2 * min), (int)(h2 * min), true);
                    }
                    // On API 31 and above, asShared() returns an immutable bitmap that can be
                    // shared. Older versions return the bitmap unchanged.
                    return Build.VERSION.SDK_INT >= 31 ? bitmap.asShared() : bitmap;
                }
            }
        }
        catch (final Throwable t) {
            // apply cannot declare checked exceptions, so any failure leaves through rethrow with
            // its original type, unwrapped.
            throw rethrow(t);
        }
    }

    /**
     * Kind 22 reloads the ChristmasUIActivity TV data, kind 21 refreshes the BlackPantherActivity
     * movies, and any other kind refreshes the VUIActivity TV section.
     */
    @Override
    public void onCancel() {
        switch (this.x) {
            default: {
                ((VUIActivity)this.y).refreshTvSection();
                return;
            }
            case 22: {
                ((ChristmasUIActivity)this.y).loadTvData();
                return;
            }
            case 21: {
                ((BlackPantherActivity)this.y).refreshMovies();
            }
        }
    }

    /**
     * Ignores the kind. It passes the timestamp and buffer to CeaUtil.consume, which writes to the
     * track outputs held in b of the z1.B_2.
     */
    @Override
    public void consume(final long n, final ParsableByteArray buffer) {
        CeaUtil.consume(n, buffer, ((z1.B_2)this.y).b);
    }

    /**
     * Replaces field a of the G5.J_2 with the provider's current value. get() runs once per call.
     */
    @Override
    public void e(final L5.b_2 provider) {
        final G5.J_2 holder = (G5.J_2)this.y;
        holder.getClass();
        holder.a = provider.get();
    }

    /**
     * n is a View visibility constant, so n == 0 means the controller is now visible. Each branch
     * saves that in a static back-key flag, saves whether the controller is fully visible in a
     * static lock flag, and shows the system bars only while the controller shows.
     */
    @Override
    public void onVisibilityChanged(final int n) {
        switch (this.x) {
            default: {
                final PlayerSingleURLActivity playerSingleURLActivity = (PlayerSingleURLActivity)this.y;
                final LoudnessEnhancer loudnessEnhancer = PlayerSingleURLActivity.loudnessEnhancer;
                playerSingleURLActivity.getClass();
                PlayerSingleURLActivity.pauseOnBack = (n == 0);
                PlayerSingleURLActivity.inputLocked = playerSingleURLActivity.playerView.isControllerFullyVisible();
                // n is passed through unchanged, so this view follows the controller's visibility
                // exactly.
                playerSingleURLActivity.findViewById(2131362526).setVisibility(n);
                app.platform.WindowUtils.setSystemBarsVisible(playerSingleURLActivity, playerSingleURLActivity.playerView, n == 0);
                // On television devices focus moves to this view only when the controller appears,
                // not when it hides.
                if (PlayerSingleURLActivity.isTelevision && n == 0) {
                    playerSingleURLActivity.findViewById(2131362073).requestFocus();
                }
                return;
            }
            case 19: {
                final PlayerLiveActivity playerLiveActivity = (PlayerLiveActivity)this.y;
                final LoudnessEnhancer loudnessEnhancer2 = PlayerLiveActivity.loudnessEnhancer;
                playerLiveActivity.getClass();
                // Unlike the other branches, live playback toggles no extra view, and focus goes
                // to playButton.
                PlayerLiveActivity.backHidesController = (n == 0);
                PlayerLiveActivity.controlsLocked = playerLiveActivity.playerView.isControllerFullyVisible();
                app.platform.WindowUtils.setSystemBarsVisible(playerLiveActivity, playerLiveActivity.playerView, n == 0);
                if (PlayerLiveActivity.isTelevision && n == 0) {
                    playerLiveActivity.playButton.requestFocus();
                }
                return;
            }
            case 18: {
                final PlayerDownloadActivity playerDownloadActivity = (PlayerDownloadActivity)this.y;
                final LoudnessEnhancer loudnessEnhancer3 = PlayerDownloadActivity.loudnessEnhancer;
                playerDownloadActivity.getClass();
                // Same steps as the default branch, with PlayerDownloadActivity's own static flags
                // and isTv check.
                PlayerDownloadActivity.backExitEnabled = (n == 0);
                PlayerDownloadActivity.keyInputLocked = playerDownloadActivity.playerView.isControllerFullyVisible();
                playerDownloadActivity.findViewById(2131362526).setVisibility(n);
                app.platform.WindowUtils.setSystemBarsVisible(playerDownloadActivity, playerDownloadActivity.playerView, n == 0);
                if (PlayerDownloadActivity.isTv && n == 0) {
                    playerDownloadActivity.findViewById(2131362073).requestFocus();
                }
            }
        }
    }

    /**
     * Once the o4 task completes, the scheduled future in y is cancelled with false, so a run
     * already in progress is not interrupted.
     */
    @Override
    public void i(final o4.i_2 completed) {
        ((ScheduledFuture)this.y).cancel(false);
    }

    /**
     * Click callbacks reuse the refresh path, so the same kind code decides what is reloaded.
     */
    @Override
    public void onAction() {
        onRefresh();
    }

    /**
     * Kind 15 reloads PlaylistMovieActivity items, kind 12 reloads FilterPlaylistActivity items,
     * and any other kind reloads the series.
     */
    @Override
    public void onRefresh() {
        switch (this.x) {
            default: {
                ((SeriesActivity)this.y).loadSeries();
                return;
            }
            case 15: {
                ((PlaylistMovieActivity)this.y).loadItems();
                return;
            }
            case 12: {
                ((FilterPlaylistActivity)this.y).loadItems();
            }
        }
    }

    /**
     * Walks every entry of B() on the initializer's b and passes each, cast to c3.s_2, to c.b with
     * argument 1. It returns null because the callback only needs the side effects.
     */
    @Override
    public Object k() {
        final i3.k initializer = (i3.k)this.y;
        final Iterator iterator = initializer.b.B().iterator();
        while (iterator.hasNext()) {
            initializer.c.b((c3.s_2)iterator.next(), 1);
        }
        return null;
    }

    @Override
    public void onChannelClick(final int n) {
        switch (this.x) {
            default: {
                // Does nothing when the activity has no episodes. Otherwise it stores the clicked
                // position and copies the episodes into the static AppConstants.episodeList, then
                // starts PlayerEpisodesActivity.
                final DetailsSeriesActivity detailsSeriesActivity = (DetailsSeriesActivity)this.y;
                if (!detailsSeriesActivity.episodes.isEmpty()) {
                    AppConstants.episodePosition = n;
                    // Clearing first stops the static list from growing across clicks. The isEmpty
                    // check only skips a clear that would do nothing.
                    if (!AppConstants.episodeList.isEmpty()) {
                        AppConstants.episodeList.clear();
                    }
                    AppConstants.episodeList.addAll(detailsSeriesActivity.episodes);
                    detailsSeriesActivity.startActivity(new Intent(detailsSeriesActivity, PlayerEpisodesActivity.class));
                }
                return;
            }
            case 9: {
                final CategoriesActivity categoriesActivity = (CategoriesActivity)this.y;
                Intent intent;
                // Theme preference 1 opens EPGOneActivity. Preference 2, which is also the value
                // when none is set, and any other value open EPGTwoActivity.
                if (categoriesActivity.settings.prefs.getInt("is_theme_epg", 2) == 1) {
                    intent = new Intent(categoriesActivity, EPGOneActivity.class);
                }
                else if (categoriesActivity.settings.prefs.getInt("is_theme_epg", 2) == 2) {
                    intent = new Intent(categoriesActivity, EPGTwoActivity.class);
                }
                else {
                    intent = new Intent(categoriesActivity, EPGTwoActivity.class);
                }
                // The category at position n supplies the id and name extras. n must be a valid
                // index into categories, or get throws.
                intent.putExtra("cat_id", categoriesActivity.categories.get(n).id);
                intent.putExtra("cat_name", categoriesActivity.categories.get(n).name);
                categoriesActivity.startActivity(intent);
            }
        }
    }

    /**
     * Rebuilds a MediaItem from the Bundle in y. If fromBundle throws a RuntimeException, it is
     * logged and returned as an already failed future instead of being thrown. A valid item goes
     * to task.m as a one-element list, together with the controller.
     */
    @Override
    public Object n(final M task, final MediaSession.ControllerInfo processingContext, final int n) {
        final Bundle bundle = (Bundle)this.y;
        final MediaItem mediaItem;
        try {
            mediaItem = MediaItem.fromBundle(bundle);
        }
        catch (final RuntimeException ex) {
            Log.w("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", ex);
            return Futures.immediateFailedFuture(ex);
        }
        return task.m(processingContext, ImmutableList.of(mediaItem));
    }

    @Override
    public void p(final U4.a_2 loadedForm) {
        final AdHelper adHelper = (AdHelper)this.y;
        final f4.Z_2 consent = adHelper.consent;
        // The form is shown only when the consent status a() is 0 or 2. For any other status this
        // callback does nothing.
        if (consent.a() == 2 || consent.a() == 0) {
            final ConsentDismissListener dismissListener = new ConsentDismissListener(adHelper);
            final f4.k form = (f4.k)loadedForm;
            form.getClass();
            final Handler handler = f4.D_2.a;
            // Throws IllegalStateException unless called on the main looper.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            // compareAndSet on h lets show succeed only once. A later attempt reports an f4.Y_2
            // error with code 3, whose message depends on l, and then calls the dismiss listener
            // right away so the caller still hears back.
            if (!form.h.compareAndSet(false, true)) {
                String s;
                if (form.l) {
                    s = "Privacy options form is being loading. Please try again later.";
                }
                else {
                    s = "ConsentForm#show can only be invoked once.";
                }
                new f4.Y_2(3, s).a();
                dismissListener.a();
            }
            else {
                // Posts an N3.q_2 task with the view's client y to the form view's x before the
                // dialog is built.
                final f4.p_2 formView = form.g;
                final f4.s_2 viewClient = formView.y;
                final N3.q_2 pendingTask = new N3.q_2(6, viewClient);
                formView.x.post(pendingTask);
                // Registers lifecycle callbacks for the activity, keeps them in k and points b.a
                // at the activity, all before the dialog exists.
                final f4.i_2 lifecycleCallbacks = new f4.i_2(form, adHelper.activity);
                form.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                form.k.set(lifecycleCallbacks);
                form.b.a = adHelper.activity;
                final Dialog dialog = new Dialog(adHelper.activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(form.g);
                // Not cancelable, so the back key and outside touches do not close the dialog.
                dialog.setCancelable(false);
                final Window window = dialog.getWindow();
                // A dialog with no window takes the same report-and-dismiss path as a repeated
                // show.
                if (window == null) {
                    new f4.Y_2(3, "Activity with null windows is passed in.").a();
                    dismissListener.a();
                }
                else {
                    window.setLayout(-1, -1);
                    // Gives the window a transparent background and lays it out edge to edge,
                    // since the decor no longer fits system windows.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    window.setFlags(16777216, 16777216);
                    WindowCompat.setDecorFitsSystemWindows(window, false);
                    // The dismiss listener is stored in j before show(). After show, the dialog is
                    // kept in f and a presented event goes to the form view.
                    form.j.set(dismissListener);
                    dialog.show();
                    form.f = dialog;
                    form.g.a("UMP_messagePresented", "");
                }
            }
        }
    }

    /**
     * With a nonzero expiry from B(), content is eligible only while the clock reading is before
     * that expiry. With expiry 0 it depends on the cache file: it is eligible when no file exists,
     * or when the file was modified less than one day ago.
     */
    @Override
    public boolean test(final Object o) {
        final d6.e_2 content = (d6.e_2)o;
        final G5.g_2 cacheClient = (G5.g_2)this.y;
        cacheClient.getClass();
        final long expiry = content.B();
        // The time comes from the client's clock c and is compared with millisecond values below.
        final long now = cacheClient.c.a();
        final File file = new File(cacheClient.b.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
        boolean result;
        final boolean notEligible = false;
        boolean eligible = result = true;
        if (expiry != 0L) {
            eligible = notEligible;
            if (now < expiry) {
                eligible = true;
            }
            result = eligible;
        }
        else if (file.exists()) {
            final long lastModified = file.lastModified();
            eligible = notEligible;
            // For example, a file modified at time t passes when checked at t plus 23 hours and
            // fails at t plus 25 hours. At exactly t plus 24 hours it also fails, because the test
            // is strict.
            if (now < TimeUnit.DAYS.toMillis(1L) + lastModified) {
                eligible = true;
            }
            result = eligible;
        }
        return result;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable propagates
        // as itself. The declared RuntimeException is never returned; it exists only so callers
        // can write throw rethrow(t).
        throw (T)thrown;
    }
}
