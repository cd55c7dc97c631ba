/*
 * Declares the operations the Binder stub forwards transactions to. Each of its 21 methods matches
 * one op code in AppMeasurementServiceStub, which unmarshals the arguments and writes whatever the
 * method returns into the reply.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface EventServiceApi extends IInterface {
    void setUserProperty(UserPropertyParcel parcelableUserProperty, AppMetadata appMetadata);

    void logAppSessionEvent(long timeSinceFirstUse, String packageName, String callingPackage, String urlPattern);

    void setConsentDefaults(Bundle consentDefaults, AppMetadata appMetadata);

    void setInstallReferrer(AppMetadata appMetadata);

    void beginSession(AppMetadata appMetadata);

    void resetAnalyticsData(AppMetadata appMetadata);

    void disableCollection(AppMetadata appMetadata);

    void logEvent(EventParcel parcelableEvent, AppMetadata appMetadata);

    void setDefaultEventParameters(Bundle defaultEventParameters, AppMetadata appMetadata);

    void startAnalytics(AppMetadata appMetadata);

    /**
     * Returns a raw List, which the stub passes to writeTypedList for op code 24.
     */
    List queryConsentEvents(Bundle eventFilters, AppMetadata appMetadata);

    /**
     * A null result is allowed; the stub encodes it as a 0 presence marker.
     */
    AppInstanceState getAppInstanceState(AppMetadata appMetadata);

    List<ConditionalUserPropertyParcel> getConditionalUserProperties(String packageName, String namePrefix, AppMetadata appMetadata);

    List<ConditionalUserPropertyParcel> getConditionalUserPropertiesForApp(String packageName, String namePrefix, String urlPattern);

    List<UserPropertyParcel> getUserProperties(String packageName, String namePrefix, boolean includeInternal, AppMetadata appMetadata);

    /**
     * The returned bytes are written unchanged with writeByteArray for op code 9.
     */
    byte[] getEventBundleBytes(EventParcel parcelableEvent, String packageName);

    String getAppInstanceId(AppMetadata appMetadata);

    List<UserPropertyParcel> getUserPropertiesForApp(String packageName, String namePrefix, String urlPattern, boolean includeInternal);

    void registerApp(AppMetadata appMetadata);

    void setConditionalUserProperty(ConditionalUserPropertyParcel conditionalUserProperty, AppMetadata appMetadata);

    /**
     * The only method declared to throw RemoteException. The stub's dispatch method declares the
     * same exception, so it propagates out of the transaction.
     */
    void removeAppData(AppMetadata appMetadata) throws android.os.RemoteException;
}
