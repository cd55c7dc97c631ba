// Stand-in for a media3-session internal executor (MediaSessionImpl runs on its application thread; not public in the served package).
package C1;

import java.util.concurrent.Executor;

public final class E_2 implements Executor {
    public E_2(M session) {
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
