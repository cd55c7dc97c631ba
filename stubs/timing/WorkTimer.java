// Stand-in for obfuscated library internals (not served): obfuscated class WorkTimer, only the members this code uses.
package timing;

public class WorkTimer {
    public WorkTimer(Object... args) {
    }

    public Object lock;

    public static Object TAG;

    public <T> T stopTimer(Object... args) {
        return null;
    }

    public static class TimerRunnable {
        public TimerRunnable(Object... args) {
        }
    }

    public Object timerMap;

    public Object listeners;

    public Object scheduler;
}
