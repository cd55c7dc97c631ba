// Stand-in for Google Mobile Ads' internal ad request (not served).
package adclient;

public class AdRequest {
}
