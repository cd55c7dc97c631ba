// Stand-in for media3-session / Firebase In-App Messaging lambdas merged by R8 (not served): only the members this code calls.
package C1;

import com.google.common.base.Function;

public final class M0_2 implements Function {
    public final int kind;
    public final Object target;

    public M0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object input) {
        return input;
    }
}
