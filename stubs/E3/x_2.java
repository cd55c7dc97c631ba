// Stand-in for a Google Mobile Ads internal event (not served).
package E3;

public class x_2 {
}
