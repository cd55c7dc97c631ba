// Stand-in for OneSignal's notifications manager accessor (not served): there is no push, so nothing is asked.
package f6;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 a() {
        return INSTANCE;
    }

    public void requestPermission(boolean fallbackToSettings, a_2 continuation) {
    }
}
