/*
 * Presents a remote binder as an ObjectWrapper, passing the binder and descriptor to its
 * superclass.
 */
package app.dynamic;

import android.os.IBinder;

public final class ObjectWrapperProxy extends e4.a_2 implements ObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
