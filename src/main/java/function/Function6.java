/*
 * Extends kotlin.Function over six parameter types and result R, and declares no methods of its
 * own.
 */
package function;

import kotlin.Function;

public interface Function6<P1, P2, P3, P4, P5, P6, R> extends Function<R> {
}
