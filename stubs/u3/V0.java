// Stand-in for a Google Mobile Ads internal holder of an ad listener (not served).
package u3;

public class V0 {
    public x_2 x;
}
