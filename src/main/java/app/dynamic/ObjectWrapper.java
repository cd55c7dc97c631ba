/*
 * Declares a binder interface and its Stub, whose asInterface turns an IBinder into an
 * ObjectWrapper. It returns the same-process object when queryLocalInterface finds one under the
 * descriptor string, and otherwise wraps the binder in a proxy.
 */
package app.dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
    public static abstract class Stub extends b4.a_2 implements ObjectWrapper {
        
        public static ObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder != null) {
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
                if (queryLocalInterface instanceof ObjectWrapper) {
                    return (ObjectWrapper) queryLocalInterface;
                }
                return new ObjectWrapperProxy(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
            }
            // A null binder gives null, not a proxy.
            return null;
        }

        public Stub(String str) {
            super(str);
        }
    }
}
