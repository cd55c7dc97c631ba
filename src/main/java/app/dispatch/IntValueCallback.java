package app.dispatch;

import C1.y1_2;

/**
 * Holds one int; which interface is invoked decides whether x0 or d receives it.
 */
public final class IntValueCallback implements p0.i_2, p0.r_2.a_2
{
    public final int value;

    public IntValueCallback(int value)
    {
        this.value = value;
    }

    @Override // p0.i_2
    public void accept(Object listener)
    {
        ((y1_2) listener).x0(value);
    }

    @Override // p0.r_2.a_2
    public void invoke(Object listener)
    {
        ((m0.G_2.c_2) listener).d(value);
    }
}
