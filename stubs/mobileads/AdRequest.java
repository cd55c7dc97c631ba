// Stand-in for Google Mobile Ads' AdRequest (not served): only the members this app's code reads.
package mobileads;

public class AdRequest {
    public Object requestData;
}
