/*
 * Extends kotlin.Function over four parameter types and result R, and declares no methods of its
 * own.
 */
package function;

import kotlin.Function;

public interface Function4<P1, P2, P3, P4, R> extends Function<R> {
}
