/*
 * A factory that builds a new CampaignManager on each get. The application and settings come from
 * their providers; the app state and time source come from the shared ApiBuilder's source and
 * extra slots. The listener provider is passed through without being called.
 */
package injection;

import android.app.Application;

import app.timing.AppState;

import di.Factory;

import inject.Provider;

import messaging.CampaignListener;
import messaging.CampaignManager;
import messaging.Settings;

import provision.ApplicationProvider;
import provision.SettingsProvider;

import time.TimeSource;

public final class CampaignProvider implements Factory {
    public final ApplicationProvider appProvider;
    public final Provider<CampaignListener> listenerProvider;
    public final ApiBuilder parent;
    public final SettingsProvider settingsProvider;

    public CampaignProvider(ApiBuilder parent, Provider listenerProvider, ApplicationProvider appProvider, SettingsProvider settingsProvider) {
        this.parent = parent;
        this.listenerProvider = listenerProvider;
        this.appProvider = appProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // Nothing here caches the manager; each call returns a new one.
        Application application = (Application) this.appProvider.get();
        Settings settings = (Settings) this.settingsProvider.get();
        ApiBuilder builder = this.parent;
        // Assumes the parent holds an AppState in source and a TimeSource in extra. Anything else
        // fails with ClassCastException here.
        AppState appState = (AppState) builder.source;
        TimeSource timeSource = (TimeSource) builder.extra;
        Provider<CampaignListener> listeners = this.listenerProvider;
        return new CampaignManager(listeners, appState, application, timeSource, settings);
    }
}
