// Stand-in for Google Play services' internal AppSet ID client (not served): only the members this code uses; it gets no ID.
package app.appset;

import app.tasks.TaskResult;

public class AppSetIdSource {
    public AppSetIdSource(Object... args) {
    }

    public AppSetIdSource fallback;

    public TaskResult request() {
        return null;
    }
}
