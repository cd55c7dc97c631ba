/*
 * A factory with two results chosen by kind. Kind 0 wraps the analytics connector from the source
 * provider in an AnalyticsEventsManager. Any other kind returns a file store for impressions. The
 * owner is only checked for null.
 */
package injection;

import android.app.Application;

import analytics.AnalyticsConnector;

import di.Factory;

import inject.Provider;

import messaging.AnalyticsEventsManager;
import messaging.FileStore;

import modules.AppModule;

public final class StoreProvider implements Factory {
    public final int kind;
    public final Object owner;
    public final Provider source;

    /**
     * Source must give an AnalyticsConnector for kind 0 and an Application for every other kind.
     */
    public StoreProvider(Object owner, Provider source, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                AnalyticsConnector connector = (AnalyticsConnector) this.source.get();
                ((AppModule) this.owner).getClass();
                return new AnalyticsEventsManager(connector);
            }
            default: {
                Application application = (Application) this.source.get();
                ((AppModule) this.owner).getClass();
                // Uses a file name different from the campaigns cache store, so the two stores
                // never share a file.
                return new FileStore(application, "fiam_impressions_store_file");
            }
        }
    }
}
