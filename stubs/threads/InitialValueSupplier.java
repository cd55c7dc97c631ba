// Stand-in for an androidx.core internal thread-local initializer (not public in the served packages): only the members this code uses.
package threads;

import java.util.function.Supplier;

public class InitialValueSupplier implements Supplier<Object> {
    @Override
    public Object get() {
        return null;
    }
}
