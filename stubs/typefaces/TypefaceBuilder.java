// Stand-in for androidx.core's TypefaceCompat internals (not public in the served package): only the members this code uses.
package typefaces;

import android.content.Context;
import android.graphics.Typeface;

import fonts.FontResult;

public class TypefaceBuilder {
    public static Impl impl;

    public interface Impl {
        Typeface create(Context context, FontResult[] fonts, int style);
    }
}
