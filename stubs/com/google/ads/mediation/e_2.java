// Stand-in for a Google Mobile Ads mediation type (not served).
package com.google.ads.mediation;

public class e_2 {
}
