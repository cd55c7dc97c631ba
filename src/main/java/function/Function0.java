package function;

import core.FunctionBase;

/**
 * Zero-argument function returning R; its only member is invoke().
 */
public interface Function0<R> extends FunctionBase<R> {
    R invoke();
}
