/*
 * Extends kotlin.Function with an invoke that takes no arguments and returns R.
 */
package function;

import kotlin.Function;

public interface Function0<R> extends Function<R> {
    R invoke();
}
