/*
 * Walks an int progression from first to last inclusive by step, and relies on last being
 * reachable from first in whole steps.
 */
package range;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public boolean inProgress;
    public final int last;
    public int next;

    @Override
    public final int nextInt() {
        int i = next;
        // Reaching last is what ends iteration: first 1, last 7, step 3 yields 1, 4, 7, after
        // which hasNext is false and another call throws.
        if (i == last) {
            if (inProgress) {
              inProgress = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            next += step;
        }
        return i;
    }

    @Override
    public final boolean hasNext() {
        return inProgress;
    }

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasElements = false;
        if (step > 0 ? first <= last : first >= last) {
            hasElements = true;
        }
        inProgress = hasElements;
        next = !inProgress ? last : first;
    }
}
