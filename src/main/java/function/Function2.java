package function;

import core.FunctionBase;

/**
 * Two-argument function: invoke takes P1 and P2, returning R.
 */
public interface Function2<P1, P2, R> extends FunctionBase<R> {
    R invoke(P1 p1, P2 p2);
}
