/*
 * Extends kotlin.Function over five parameter types and result R, and declares no methods of its
 * own.
 */
package function;

import kotlin.Function;

public interface Function5<P1, P2, P3, P4, P5, R> extends Function<R> {
}
