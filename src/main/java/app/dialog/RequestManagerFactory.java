/*
 * Supplies one of two objects depending on kind, with module and provider cast to the types that
 * kind needs. Kind 0 returns an object obtained through Glide for the application, checked
 * non-null; any other kind returns the metrics of the default display.
 */
package app.dialog;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.core.AppContextProvider;
import app.image.ImageModule;
import app.inject.InstanceProvider;

public final class RequestManagerFactory implements InstanceProvider {
    public final int kind;
    public final Object module;
    public final InstanceProvider provider;

    public RequestManagerFactory(Object module, InstanceProvider provider, int kind) {
        this.kind = kind;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Application application = (Application) ((AppContextProvider) this.provider).get();
                ((ImageModule) this.module).getClass();
                com.bumptech.glide.g_2 requestManager = com.bumptech.glide.b_2.b(application).C.b(application);
                // Throws NullPointerException if the chain yields null, so callers never receive
                // null from this branch.
                com.google.common.base.Preconditions.checkNotNull(requestManager);
                return requestManager;
            default:
                // Metrics are read fresh from the window service on each call, so the dialog param
                // classes that cast this result to DisplayMetrics see the current display size.
                Context context = (Application) this.provider.get();
                ((DisplayMetricsSource) this.module).getClass();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
                return displayMetrics;
        }
    }
}
