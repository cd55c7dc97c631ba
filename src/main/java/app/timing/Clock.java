/*
 * Abstract time source giving millisecond and nanosecond readings plus a start time.
 */
package app.timing;

public abstract class Clock {
    public abstract long getMillis();
    public abstract long getNanos();
    public abstract long getStartTime();
}
