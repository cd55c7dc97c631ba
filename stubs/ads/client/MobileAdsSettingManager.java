// Stand-in for Google Mobile Ads' MobileAds initialisation manager (not served): only the members this app's code calls.
// Nothing is started: initialising only marks it done and tells the waiting listeners.
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.ef;

import java.util.ArrayList;

public class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    public final Object lock = new Object();
    public final Object initLock = new Object();
    public final ArrayList<Listener> listeners = new ArrayList<>();
    public final Object settings = new Object();
    public boolean initializing;
    public boolean initialized;
    public Service service;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    public void createService(Context context) {
        if (service == null) {
            service = new Service();
        }
    }

    public void initOnCurrentThread(Context context) {
        synchronized (lock) {
            initializing = false;
            initialized = true;
        }
        notifyListeners();
    }

    public void notifyListeners() {
        ArrayList<Listener> waiting;
        synchronized (lock) {
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Listener listener : waiting) {
            listener.onInitializationComplete();
        }
    }

    /** Told when the (absent) ads SDK is ready. */
    public interface Listener {
        void onInitializationComplete();
    }

    /** The settings service; it keeps nothing. */
    public static final class Service {
        public void setInitListener(InitListener listener) throws RemoteException {
        }

        public void setRequestConfiguration(ef configuration) throws RemoteException {
        }
    }
}
