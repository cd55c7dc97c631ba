// Stand-in for the app's consent-form dismissal listener (the consent SDK is not served): no form, so nothing follows.
package ads;

public class ConsentDismissListener {
    public final AdHelper helper;

    public ConsentDismissListener(AdHelper helper) {
        this.helper = helper;
    }

    public void a() {
    }
}
