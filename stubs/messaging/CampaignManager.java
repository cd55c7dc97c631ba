// Stand-in for Firebase In-App Messaging's campaign manager (not served): only the members this app's code calls; it
// fetches nothing.
package messaging;

import android.app.Application;

import app.timing.AppState;

import inject.Provider;

import time.TimeSource;

public class CampaignManager {
    public CampaignManager(Provider<CampaignListener> listeners, AppState appState, Application application, TimeSource timeSource, Settings settings) {
    }
}
