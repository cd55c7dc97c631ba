/*
 * Holds one int and delivers it in two ways: accept passes it to x0 of a y1_2, and invoke reports
 * it to a Player.Listener as the new repeat mode.
 */
package app.dispatch;

import C1.y1_2;

public final class IntValueCallback implements androidx.media3.common.util.Consumer, androidx.media3.common.util.ListenerSet.Event
{
    public final int value;

    public IntValueCallback(int value)
    {
        this.value = value;
    }

    @Override // Consumer
    public void accept(Object listener)
    {
        ((y1_2) listener).x0(value);
    }

    @Override // ListenerSet.Event
    public void invoke(Object listener)
    {
        ((androidx.media3.common.Player.Listener) listener).onRepeatModeChanged(value);
    }
}
