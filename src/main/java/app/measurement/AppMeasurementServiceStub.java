/*
 * Dispatches incoming Binder transactions by op code to the EventServiceApi methods that a
 * concrete subclass supplies. Each case reads its arguments from the data parcel in the exact
 * order the caller wrote them and then calls O_2.d on the data. It then runs the operation and
 * writes the no-exception header, followed by any result, to the reply. Cases 5, 7 and 13 skip the
 * interface methods and work directly on the AppMeasurementService this stub must be, checking the
 * caller and scheduling work on its runtime.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.ads.Hi;
import com.google.android.gms.internal.measurement.O_2;
import com.google.android.gms.internal.measurement.P_2;

import common.Checks;
import events.LogEventTask;
import app.tasks.TaskRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class AppMeasurementServiceStub extends P_2 implements EventServiceApi {
    public AppMeasurementServiceStub(String descriptor) {
        super(descriptor);
    }

    /**
     * Returns true once a transaction has been handled and its reply written. Unknown codes return
     * false without touching the reply.
     */
    @Override
    public final boolean E(int opCode, Parcel data, Parcel reply) throws android.os.RemoteException {
        switch (opCode) {
            case 1: {
                // Reads must follow the caller's write order: here the event comes before the app
                // metadata, and swapping the two would unmarshal the wrong types.
                EventParcel event = O_2.a(data, EventParcel.CREATOR);
                AppMetadata appMetadata = O_2.a(data, AppMetadata.CREATOR);
                O_2.d(data);
                logEvent(event, appMetadata);
                // The no-exception header must come before any result, so the reading side can
                // check for an exception before it reads values.
                reply.writeNoException();
                return true;
            }
            case 2: {
                UserPropertyParcel property = O_2.a(data, UserPropertyParcel.CREATOR);
                AppMetadata appMetadata = O_2.a(data, AppMetadata.CREATOR);
                O_2.d(data);
                setUserProperty(property, appMetadata);
                reply.writeNoException();
                return true;
            }
            case 4: {
                AppMetadata appMetadata = O_2.a(data, AppMetadata.CREATOR);
                O_2.d(data);
                registerApp(appMetadata);
                reply.writeNoException();
                return true;
            }
            case 5: {
                EventParcel event = O_2.a(data, EventParcel.CREATOR);
                String packageName = data.readString();
                // This second string is read and discarded only to move the parcel position past
                // it.
                data.readString();
                O_2.d(data);
                // The cast requires this object to be an AppMeasurementService; any other subclass
                // receiving op code 5, 7 or 13 would throw ClassCastException here.
                AppMeasurementService m = (AppMeasurementService) this;
                Checks.checkNotNull(event);
                Checks.checkNotEmpty(packageName);
                m.checkCaller(packageName, true);
                m.schedule(new LogEventTask(m, event, packageName));
                reply.writeNoException();
                return true;
            }
            case 6: {
                AppMetadata appMetadata = O_2.a(data, AppMetadata.CREATOR);
                O_2.d(data);
                startAnalytics(appMetadata);
                reply.writeNoException();
                return true;
            }
            case 7: {
                AppMetadata appMetadata = O_2.a(data, AppMetadata.CREATOR);
                // The flag arrives as an int, and any non-zero value counts as true.
                boolean includeInternal = data.readInt() != 0;
                O_2.d(data);

                AppMeasurementService m = (AppMeasurementService) this;
                m.verifyAppMetadata(appMetadata);
                String packageName = appMetadata.packageName;
                Checks.checkNotNull(packageName);
                // The lookup runs on the runtime's scheduler, and this binder thread blocks on its
                // result in the get call below.
                FutureTask futureTask = m.runtime.scheduler().submit(new Hi(m, packageName));
                ArrayList<UserPropertyParcel> parcelableUserProperties = null;
                try {
                    List<RawUserProperty> queriedUserProperties = (List) futureTask.get();
                    // Sized to the full query result even though the filter below may drop
                    // internal properties.
                    parcelableUserProperties = new ArrayList(queriedUserProperties.size());
                    for (RawUserProperty rawUserProperty : queriedUserProperties) {
                        // Internal properties are only returned when asked for
                        if (!includeInternal && MeasurementUtils.isInternalName(rawUserProperty.name)) {
                            continue;
                        }
                        parcelableUserProperties.add(new UserPropertyParcel(rawUserProperty));
                    }
                } catch (InterruptedException | ExecutionException e) {
                    ServiceLogger logger = m.runtime.logger();
                    LogId logId = ServiceLogger.logId(packageName);
                    logger.error.log(logId, e, "Failed to get user properties. appId");
                }
                reply.writeNoException();
                reply.writeTypedList(parcelableUserProperties);
                return true;
            }
            case 9: {
                EventParcel event = O_2.a(data, EventParcel.CREATOR);
                String packageName = data.readString();
                O_2.d(data);
                byte[] bundleBytes = getEventBundleBytes(event, packageName);
                reply.writeNoException();
                reply.writeByteArray(bundleBytes);
                return true;
            }
            case 10: {
                long timeSinceFirstUse = data.readLong();
                String packageName = data.readString();
                String callingPackage = data.readString();
                String urlPattern = data.readString();
                O_2.d(data);
                logAppSessionEvent(timeSinceFirstUse, packageName, callingPackage, urlPattern);
                reply.writeNoException();
                return true;
            }
            case 11: {
                AppMetadata appMetadata = O_2.a(data, AppMetadata.CREATOR);
                O_2.d(data);
                String appInstanceId = getAppInstanceId(appMetadata);
                reply.writeNoException();
                reply.writeString(appInstanceId);
                return true;
            }
            case 12: {
                ConditionalUserPropertyParcel conditionalUserProperty = O_2.a(data, ConditionalUserPropertyParcel.CREATOR);
                AppMetadata appMetadata = O_2.a(data, AppMetadata.CREATOR);
                O_2.d(data);
                setConditionalUserProperty(conditionalUserProperty, appMetadata);
                reply.writeNoException();
                return true;
            }
            case 13: {
                ConditionalUserPropertyParcel conditionalUserProperty = O_2.a(data, ConditionalUserPropertyParcel.CREATOR);
                O_2.d(data);

                AppMeasurementService m = (AppMeasurementService) this;
                // This call carries no app metadata, so the package name stored inside the
                // conditional property is the one validated and checked against the caller.
                Checks.checkNotNull(conditionalUserProperty);
                Checks.checkNotNull(conditionalUserProperty.property);
                Checks.checkNotEmpty(conditionalUserProperty.packageName);
                m.checkCaller(conditionalUserProperty.packageName, true);

                // The scheduled task receives a copy built from the incoming parcel, not the
                // unmarshalled object itself.
                ConditionalUserPropertyParcel copy = new ConditionalUserPropertyParcel(conditionalUserProperty);
                m.schedule(new TaskRunnable(m, copy, 11, false));
                reply.writeNoException();
                return true;
            }
            case 14: {
                String packageName = data.readString();
                String namePrefix = data.readString();
                boolean includeInternal = data.readInt() != 0;
                // Unlike code 7, the include flag here is read after two strings and before the
                // app metadata.
                AppMetadata appMetadata = O_2.a(data, AppMetadata.CREATOR);
                O_2.d(data);
                List<UserPropertyParcel> parcelableUserProperties = getUserProperties(packageName, namePrefix, includeInternal, appMetadata);
                reply.writeNoException();
                reply.writeTypedList(parcelableUserProperties);
                return true;
            }
            case 15: {
                String packageName = data.readString();
                String namePrefix = data.readString();
                String urlPattern = data.readString();
                boolean includeInternal = data.readInt() != 0;
                O_2.d(data);
                List<UserPropertyParcel> parcelableUserProperties = getUserPropertiesForApp(packageName, namePrefix, urlPattern, includeInternal);
                reply.writeNoException();
                reply.writeTypedList(parcelableUserProperties);
                return true;
            }
            case 16: {
                String packageName = data.readString();
                String namePrefix = data.readString();
                AppMetadata appMetadata = O_2.a(data, AppMetadata.CREATOR);
                O_2.d(data);
                List<ConditionalUserPropertyParcel> parcelableUserProperties = getConditionalUserProperties(packageName, namePrefix, appMetadata);
                reply.writeNoException();
                reply.writeTypedList(parcelableUserProperties);
                return true;
            }
            case 17: {
                String packageName = data.readString();
                String namePrefix = data.readString();
                String urlPattern = data.readString();
                O_2.d(data);
                List<ConditionalUserPropertyParcel> parcelableUserProperties = getConditionalUserPropertiesForApp(packageName, namePrefix, urlPattern);
                reply.writeNoException();
                reply.writeTypedList(parcelableUserProperties);
                return true;
            }
            case 18: {
                AppMetadata appMetadata = O_2.a(data, AppMetadata.CREATOR);
                O_2.d(data);
                resetAnalyticsData(appMetadata);
                reply.writeNoException();
                return true;
            }
            case 19: {
                Bundle bundle = O_2.a(data, Bundle.CREATOR);
                AppMetadata appMetadata = O_2.a(data, AppMetadata.CREATOR);
                O_2.d(data);
                setDefaultEventParameters(bundle, appMetadata);
                reply.writeNoException();
                return true;
            }
            case 20: {
                AppMetadata appMetadata = O_2.a(data, AppMetadata.CREATOR);
                O_2.d(data);
                beginSession(appMetadata);
                reply.writeNoException();
                return true;
            }
            case 21: {
                AppMetadata appMetadata = O_2.a(data, AppMetadata.CREATOR);
                O_2.d(data);
                AppInstanceState appInstanceState = getAppInstanceState(appMetadata);
                reply.writeNoException();
                // The nullable result is written with a presence marker: 0 for null, or 1 followed
                // by the object. The flag 1 passed to writeToParcel is
                // Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
                if (appInstanceState == null) {
                    reply.writeInt(0);
                } else {
                    reply.writeInt(1);
                    appInstanceState.writeToParcel(reply, 1);
                }
                return true;
            }
            case 24: {
                // Here the app metadata comes before the bundle, the reverse of codes 19 and 28.
                AppMetadata appMetadata = O_2.a(data, AppMetadata.CREATOR);
                Bundle bundle = O_2.a(data, Bundle.CREATOR);
                O_2.d(data);
                List queryResults = queryConsentEvents(bundle, appMetadata);
                reply.writeNoException();
                reply.writeTypedList(queryResults);
                return true;
            }
            case 25: {
                AppMetadata appMetadata = O_2.a(data, AppMetadata.CREATOR);
                O_2.d(data);
                setInstallReferrer(appMetadata);
                reply.writeNoException();
                return true;
            }
            case 26: {
                AppMetadata appMetadata = O_2.a(data, AppMetadata.CREATOR);
                O_2.d(data);
                disableCollection(appMetadata);
                reply.writeNoException();
                return true;
            }
            case 27: {
                AppMetadata appMetadata = O_2.a(data, AppMetadata.CREATOR);
                O_2.d(data);
                removeAppData(appMetadata);
                reply.writeNoException();
                return true;
            }
            case 28: {
                Bundle bundle = O_2.a(data, Bundle.CREATOR);
                AppMetadata appMetadata = O_2.a(data, AppMetadata.CREATOR);
                O_2.d(data);
                setConsentDefaults(bundle, appMetadata);
                reply.writeNoException();
                return true;
            }
            // Op codes with no case, such as 3, 8, 22 and 23, land here and are reported as
            // unhandled.
            default:
                return false;
        }
    }
}
