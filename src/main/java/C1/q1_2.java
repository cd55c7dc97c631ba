package C1;

public final class q1_2 implements k.a_2 {
    /**
     * Runs nothing and returns the same shared future b5.n_2.y on every call.
     */
    @Override
    public final b5.q_2 run() {
        return b5.n_2.y;
    }
}
