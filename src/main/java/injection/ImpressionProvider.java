/*
 * A factory that builds an ImpressionController from a store client and sets its enabled flag from
 * the parent's app state. Before returning the controller, it registers a listener wrapping it on
 * the event hub.
 */
package injection;

import app.timing.AppState;

import di.Factory;

import events.EventHub;

import messaging.ImpressionController;
import messaging.ImpressionListener;
import messaging.StoreClient;

import provision.EventHubProvider;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImpressionProvider implements Factory {
    public final EventHubProvider dispatcherProvider;
    public final ApiBuilder parent;
    public final StoreClientFactory storeProvider;

    public ImpressionProvider(ApiBuilder parent, StoreClientFactory storeProvider, EventHubProvider dispatcherProvider) {
        this.parent = parent;
        this.storeProvider = storeProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object get() {
        StoreClient storeClient = (StoreClient) this.storeProvider.get();
        EventHub eventHub = (EventHub) this.dispatcherProvider.get();
        ApiBuilder builder = this.parent;
        ImpressionController controller = new ImpressionController();
        controller.store = storeClient;
        // Data collection state is read once, when the controller is built; this factory does not
        // read AppState again.
        controller.enabled = new AtomicBoolean(((AppState) builder.source).isDataCollectionEnabled());
        // Registration happens on every get, so each call adds one more listener to the hub.
        eventHub.register(new ImpressionListener(controller));
        return controller;
    }
}
