/*
 * Extends kotlin.Function with an invoke that takes one P1 argument and returns R.
 */
package function;

import kotlin.Function;

public interface Function1<P1, R> extends Function<R> {
    R invoke(P1 p1);
}
