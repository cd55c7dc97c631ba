package C1;

public final class t_2 {
    /**
     * Fails with UnsupportedOperationException at the first item whose b is null. Otherwise the
     * same list comes back as a completed future, and an empty list succeeds.
     */
    public final b5.q_2 a(W4.i0_2 items) {
        W4.a_2 it = items.listIterator(0);
        while (true) {
            if (!it.hasNext()) {
                b5.q_2 future = b5.l_2.G(items);
                return future;
            }
            m0.x_2 item = (m0.x_2) it.next();
            if (item.b == null) {
                UnsupportedOperationException exc = new UnsupportedOperationException();
                b5.q_2 future = b5.l_2.F(exc);
                return future;
            }
        }
    }
}
