/*
 * A factory that returns one existing object chosen by kind. Kind 0 gives the AppState in an
 * ApiBuilder's source, kind 1 gives a TriggerModule's triggers, and any other kind gives the
 * shared default scheduler.
 */
package injection;

import app.timing.AppState;

import kotlin.jvm.internal.Intrinsics;

import di.Factory;

import messaging.TriggerSource;

import schedulers.DefaultSchedulers;

import scheduling.Scheduler;

import threading.SchedulerModule;

public final class ProxyProvider implements Factory {
    public final int kind;
    public final Object source;

    public ProxyProvider(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (AppState) ((ApiBuilder) this.source).source;
            case 1: {
                TriggerSource triggers = ((TriggerModule) this.source).triggers;
                // If the module's triggers were never set, this fails with a Kotlin null check
                // instead of returning null.
                Intrinsics.checkNotNull(triggers);
                return triggers;
            }
            default: {
                ((SchedulerModule) this.source).getClass();
                Scheduler scheduler = DefaultSchedulers.shared;
                Intrinsics.checkNotNull(scheduler);
                return scheduler;
            }
        }
    }
}
