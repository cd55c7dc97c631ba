// Stand-in for Firebase measurement's internal DMA consent setting (not served): only the members this app's code reads.
package measurement;

public class DmaConsent {
    public int source;
    public String value;

    public static DmaConsent fromString(String value) {
        return new DmaConsent();
    }
}
