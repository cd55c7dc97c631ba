// Stand-in for Guava's MediaType internals (its token matcher is private in the served package).
package Z4;

import com.google.common.base.CharMatcher;

public final class a_2 {
    public static final CharMatcher g = CharMatcher.ascii();
}
