package C1;

/**
 * Forwards the captured item, both flags and the options' value to the remote callback.
 */
public final class H_2 implements M.d_2 {

    public final D1_2 dataSource;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final u_2.e_2 options;

    public H_2(D1_2 dataSource, boolean flagOne, boolean flagTwo, u_2.e_2 options) {
        this.dataSource = dataSource;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.options = options;
    }

    @Override
    public final void i(u_2.d_2 callback, int seq) {
        // Read at call time, so a change to options.c before the callback runs is what gets sent.
        int opts = this.options.c;
        callback.d(seq, this.dataSource, this.flagOne, this.flagTwo, opts);
    }
}
