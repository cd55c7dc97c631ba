package garrilor.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.session.MediaSession;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.api.ApiClient2;
import app.loader.CatalogReloadTask;
import app.loader.TvLoadTask;
import app.platform.BaseUrlProvider;
import callbacks.ProgressCallback;
import config.AppConstants;
import garrilor.app.activity.LiveTvActivity;
import garrilor.app.activity.player.PlayerLiveActivity;
import standin.StandInServer;

/**
 * Shared setup of the tests that talk to a server: the stand-in servers on a loopback port with a
 * test's data, the state a sign-in leaves, and bounded waits and clicks for the app's lists.
 */
public final class TestServer {

    /** Live categories (one locked), their channels and the programmes of 101 and 102. */
    public static final String LIVE = "{\"accounts\":[{\"username\":\"demo\",\"password\":\"demo123\",\"status\":\"Active\"}],"
            + "\"live_categories\":[{\"category_id\":\"1\",\"category_name\":\"News\"},{\"category_id\":\"2\",\"category_name\":\"Sports\"},"
            + "{\"category_id\":\"3\",\"category_name\":\"Adult\"}],"
            + "\"live_streams\":[{\"name\":\"World News\",\"stream_id\":\"101\",\"stream_icon\":\"\",\"category_id\":\"1\"},"
            + "{\"name\":\"City News\",\"stream_id\":\"102\",\"stream_icon\":\"\",\"category_id\":\"1\"},"
            + "{\"name\":\"Football One\",\"stream_id\":\"201\",\"stream_icon\":\"\",\"category_id\":\"2\"},"
            + "{\"name\":\"Late Show\",\"stream_id\":\"301\",\"stream_icon\":\"\",\"category_id\":\"3\"}],"
            + "\"epg\":{\"101\":[{\"start\":\"00:00\",\"end\":\"12:00\",\"title\":\"Night News\"},"
            + "{\"start\":\"12:00\",\"end\":\"00:00\",\"title\":\"Evening News\"}],"
            + "\"102\":[{\"start\":\"00:00\",\"end\":\"12:00\",\"title\":\"City Morning\"},"
            + "{\"start\":\"12:00\",\"end\":\"00:00\",\"title\":\"City Evening\"}]}}";

    public final StandInServer server;
    /** The servers' address as a user types it, ending with "/". */
    public final String url;

    public TestServer(File dir, String json) throws Exception {
        File data = new File(dir, "data.json");
        Files.write(data.toPath(), json.getBytes(StandardCharsets.UTF_8));
        server = new StandInServer(data);
        url = "http://127.0.0.1:" + server.start(0) + "/";
        // A new app process starts with no upgrade pending; the test JVM keeps the last test's.
        AppConstants.upgradeAvailable = false;
        AppConstants.upgradeLevel = 0;
    }

    public void stop() {
        server.stop();
    }

    /** What an Xtream sign-in to these servers leaves behind: server, account, login type, logged in. */
    public void signIn(Context context, String username, String password) {
        TestKeyStore.install();
        ApiClient2 prefs = new ApiClient2(context);
        prefs.setServerHost(url);
        prefs.saveLogin(username, password, "", 1, "Active", "", "0", "0", "", "1", false, "", 0,
                "127.0.0.1", "", "", "http", "", 0, "", "UTC");
        prefs.setLoginMode(AppConstants.LOGIN_XUI);
        prefs.editor.putBoolean("islogged", true).apply();
    }

    /** Downloads the live catalog the way a theme home does. */
    public void loadLiveCatalog(Context context) {
        loadCatalog(callback -> new TvLoadTask(context, callback));
    }

    /** Loads the live catalog, opens the live list and plays its second channel in PlayerLiveActivity. */
    public PlayerLiveActivity playLive(Context context) throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        loadLiveCatalog(context);
        LiveTvActivity live = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        await(() -> live.items.size() == 2);
        clickRow(live.itemList, 1);
        // Players other tests left open keep their sessions; a session id is unique per process.
        Field sessions = MediaSession.class.getDeclaredField("SESSION_ID_TO_SESSION_MAP");
        sessions.setAccessible(true);
        new ArrayList<>(((Map<?, ?>) sessions.get(null)).values()).forEach(s -> ((MediaSession) s).release());
        return Robolectric.buildActivity(PlayerLiveActivity.class, Shadows.shadowOf(live).getNextStartedActivity()).setup().get();
    }

    /** Downloads a catalog section (TvLoadTask, MovieLoadTask2, SeriesLoadTask3) the way a theme home does. */
    public static void loadCatalog(Function<ProgressCallback, CatalogReloadTask> section) {
        final String[] result = new String[1];
        section.apply(new ProgressCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(String code, String message) {
                result[0] = code;
            }
        }).execute();
        await(() -> result[0] != null);
        if (!"1".equals(result[0])) {
            throw new AssertionError("catalog not loaded: " + result[0]);
        }
    }

    /** Points the app's panel setting (panel_url) at these servers, as a user's settings would. */
    public void usePanel(Context context) {
        context.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit().putString("panel_url", url).commit();
        BaseUrlProvider.load(context);
    }

    /** The next screen the activity opens, letting delayed steps (the splash) pass; at most 10 s. */
    public static Intent next(Activity activity) {
        await(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return Shadows.shadowOf(activity).peekNextStartedActivity() != null;
        });
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lays the list out and clicks the row at position (its first view that takes clicks). */
    public static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 4000);
        View row = clickable(list.findViewHolderForAdapterPosition(position).itemView);
        if (row == null || !row.performClick()) {
            throw new AssertionError("row " + position + " takes no click");
        }
        ShadowLooper.idleMainLooper();
    }

    /** The first view of the type in the tree whose text is text (any text when null). */
    public static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
