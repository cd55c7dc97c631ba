/*
 * Extends kotlin.Function over three parameter types and result R, and declares no methods of its
 * own.
 */
package function;

import kotlin.Function;

public interface Function3<P1, P2, P3, R> extends Function<R> {
}
