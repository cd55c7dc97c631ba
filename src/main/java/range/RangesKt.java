package range;

import base.RangesBase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;

public class RangesKt extends RangesBase {
    /**
     * Keeps the range's bounds and direction but uses i as the step size, so a descending range
     * stays descending; zero or a negative i throws.
     */
    public static final IntProgression step(IntRange intRange, int i) {
        Intrinsics.checkNotNullParameter(intRange, "<this>");
        Number valueOf = Integer.valueOf(i);
        boolean positive = false;
        if (i > 0) {
            positive = true;
        }
        if (positive) {
            return new IntProgression(intRange.getFirst(), intRange.getLast(), intRange.getStep() > 0 ? i : -i);
        }
        throw new IllegalArgumentException("Step must be positive, was: " + valueOf + ".");
    }

    public static final IntRange until(int i, int end) {
        // Integer.MIN_VALUE has no end - 1, so the empty range is returned; otherwise until(0, 5)
        // gives 0..4 and until(5, 5) gives the empty 5..4.
        if (end <= Integer.MIN_VALUE) {
            return IntRange.EMPTY;
        }
        return new IntRange(i, end - 1, 1);
    }

    protected RangesKt() {
        super((int) 0);
    }
}
