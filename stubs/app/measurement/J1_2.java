// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class J1_2 (background task), only the members this code uses.
package app.measurement;

import f4.z_2;

public class J1_2 {
    public z_2 z;
    public long y;
    public long x;
}
