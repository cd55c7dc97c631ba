/*
 * Passes the stored flag to F0 of each y1_2 handed to accept; any other argument type fails the
 * cast.
 */
package app.dispatch;

import C1.y1_2;

public final class BooleanValueCallback implements androidx.media3.common.util.Consumer {

    public final boolean flag;

    public BooleanValueCallback(boolean flag)
    {
        this.flag = flag;
    }

    @Override
    public final void accept(Object value)
    {
        ((y1_2) value).F0(this.flag);
    }
}
