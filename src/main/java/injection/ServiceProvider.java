/*
 * A factory whose kind picks one of three results. Kind 0 returns the event stream of the
 * analytics events manager. Kind 1 builds a channel for a target string from the process-wide
 * channel provider registry. Any other kind returns a file store for the cached eligible
 * campaigns. Each value comes from the source provider; the owner module is only checked for null
 * with getClass.
 */
package injection;

import android.app.Application;

import app.timing.Assertions;

import channel.Channel;
import channel.ChannelProvider;
import channel.ChannelProviderRegistry;
import channel.ServiceLoading;

import kotlin.jvm.internal.Intrinsics;

import di.Factory;

import inject.Provider;

import messaging.AnalyticsEventsManager;
import messaging.FileStore;

import modules.AppModule;

import streams.EventStream;

import java.util.List;
import java.util.logging.Logger;

public final class ServiceProvider implements Factory {
    public final int kind;
    public final Object owner;
    public final Provider source;

    /**
     * The parameter order is owner, source, kind. Source must give a manager for kind 0, a target
     * string for kind 1 and an Application for any other kind.
     */
    public ServiceProvider(Object owner, Provider source, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                AnalyticsEventsManager manager = (AnalyticsEventsManager) this.source.get();
                ((AppModule) this.owner).getClass();
                EventStream events = manager.events;
                Intrinsics.checkNotNull(events);
                return events;
            }
            case 1: {
                Assertions module = (Assertions) this.owner;
                String target = (String) this.source.get();
                module.getClass();
                Logger logger = ChannelProviderRegistry.logger;
                ChannelProviderRegistry registry;
                // Creates the shared registry lazily under the class lock, so concurrent first
                // calls build it once. It is filled from the hard-coded classes plus service
                // loading through the class loader. Each provider found is logged and added, and
                // refreshProviders runs once after all of them are in.
                synchronized (ChannelProviderRegistry.class) {
                    if (ChannelProviderRegistry.instance == null) {
                        Class<ChannelProvider> providerClass = ChannelProvider.class;
                        List hardcoded = ChannelProviderRegistry.hardcodedClasses();
                        ClassLoader classLoader = ChannelProvider.class.getClassLoader();
                        ChannelProviderRegistry.PriorityAccessor accessor = new ChannelProviderRegistry.PriorityAccessor();
                        List found = ServiceLoading.loadAll(providerClass, (List) hardcoded, classLoader, accessor);
                        ChannelProviderRegistry.instance = new ChannelProviderRegistry();
                        for (ChannelProvider loaded : (List<ChannelProvider>) found) {
                            ChannelProviderRegistry.logger.fine("Service loader found " + loaded);
                            ChannelProviderRegistry.instance.addProvider(loaded);
                        }
                        ChannelProviderRegistry.instance.refreshProviders();
                    }
                    registry = ChannelProviderRegistry.instance;
                }
                // A null here means no usable provider is registered. That case throws
                // NotFoundException, so callers never get a null channel.
                ChannelProvider provider = registry.provider();
                if (provider == null) {
                    throw new ChannelProvider.NotFoundException("No functional channel service provider found. Try adding a dependency on the grpc-okhttp, grpc-netty, or grpc-netty-shaded artifact");
                }
                // Each call builds a new channel for the target. This factory neither caches nor
                // shuts down channels.
                Channel channel = provider.builderForTarget(target).build();
                Intrinsics.checkNotNull(channel);
                return channel;
            }
            default: {
                Application application = (Application) this.source.get();
                ((AppModule) this.owner).getClass();
                // Each call creates a new FileStore for the same file name.
                return new FileStore(application, "fiam_eligible_campaigns_cache_file");
            }
        }
    }
}
