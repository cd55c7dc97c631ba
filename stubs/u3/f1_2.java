// Stand-in for Google Mobile Ads' video options parcel (not served).
package u3;

public class f1_2 {
}
