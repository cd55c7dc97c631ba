// Stand-in for WorkManager's internal worker state (WorkManager is not on the build): only the members this code uses.
package background;

public class BackgroundWorker {
    public boolean released;
}
