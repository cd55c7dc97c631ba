// Stand-in for Google Mobile Ads' ResponseInfo (not served).
package mobileads;

public class AdapterInfo {
}
