// Stand-in for Material's CarouselLayoutManager internals (Material is not on the build): only the members this code uses.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public void W0() {
    }
}
