package app.platform;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the update download (tasks.BackgroundTask) off the UI thread, one at a time. */
public final class UpdateInstaller {

    public static final ExecutorService installExecutor = Executors.newSingleThreadExecutor();
}
