package garrilor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start under Robolectric: MyApplication, then LauncherActivity, then each screen that the
 * one before starts, printed as it opens. Run with {@code mvn -q test -Dtest=AppStart}; not part of
 * the test suite.
 */
public class AppStart {

    static final String[] START_CLASSES = {"garrilor.app.activity.MyApplication", "garrilor.app.activity.LauncherActivity"};

    @Test
    public void start() {
        List<String> missing = new ArrayList<>();
        for (String name : START_CLASSES) {
            try {
                Class.forName(name, false, AppStart.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                missing.add(name);
            }
        }
        if (!missing.isEmpty()) {
            System.out.println("The start can't run yet; still out of the build: " + String.join(", ", missing));
            return;
        }
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("The start stopped: " + failure.getTrace());
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {

        @Test
        public void run() throws Exception {
            System.out.println("app: " + org.robolectric.RuntimeEnvironment.getApplication().getClass().getName());
            Intent intent = new Intent().setClassName("garrilor.app", START_CLASSES[1]);
            for (int screen = 0; screen < 8 && intent != null; screen++) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
                System.out.println("screen: " + type.getName());
                // Lets the splash delay and any other delayed step pass.
                ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
                intent = shadowOf(controller.get()).getNextStartedActivity();
            }
        }
    }
}
