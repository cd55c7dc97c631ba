// Stand-in for Google Mobile Ads' ad-page request parameters (not served): only the members this app's code reads.
package app.ads;

import java.util.TreeMap;

public class AdRequestParams {
    public String query;
    public String pubId;
    public String appVersion;
    public final TreeMap<String, String> extras = new TreeMap<>();
}
