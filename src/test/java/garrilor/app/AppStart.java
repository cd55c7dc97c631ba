package garrilor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.platform.BaseUrlProvider;
import standin.StandInServer;

/**
 * The app's start under Robolectric: MyApplication, then LauncherActivity, then each screen that the
 * one before starts, printed as it opens. The panel it asks at start is the stand-in with its sample
 * data (this device is unknown there and no login is saved, so the start offers the login types).
 * Run with {@code mvn -q test -Dtest=AppStart}; not part of the test suite.
 */
public class AppStart {

    @Test
    public void start() {
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("The start stopped: " + failure.getTrace());
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {

        @Test
        public void run() throws Exception {
            Context app = org.robolectric.RuntimeEnvironment.getApplication();
            System.out.println("app: " + app.getClass().getName());
            // The panel the app asks at start: the stand-in with its sample data, on a free port.
            StandInServer panel = new StandInServer(new File("stubs/standin/sample-data.json"));
            String url = "http://127.0.0.1:" + panel.start(0) + "/";
            app.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit().putString("panel_url", url).commit();
            BaseUrlProvider.load(app);
            TestKeyStore.install();
            Intent intent = new Intent().setClassName("garrilor.app", "garrilor.app.activity.LauncherActivity");
            for (int screen = 0; screen < 8 && intent != null; screen++) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
                System.out.println("screen: " + type.getName());
                // Lets the splash delay, the panel's answers and any other delayed step pass (10 s at most).
                intent = null;
                for (int step = 0; step < 100 && intent == null; step++) {
                    ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                    intent = shadowOf(controller.get()).getNextStartedActivity();
                    Thread.sleep(intent == null ? 100 : 0);
                }
            }
            panel.stop();
        }
    }
}
