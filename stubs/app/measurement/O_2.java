// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class O_2 (the app identity), only the members this code uses.
package app.measurement;

import java.util.List;

public class O_2 {
    public Object y;
    public boolean z;
    public String A, B, D, J, K, N;
    public int C, I;
    public long E, F, M;
    public List G;

    public O_2(z0_2 owner) {
        this.y = owner;
    }

    public void F() {
    }

    public void G() {
    }

    public String I() {
        return J;
    }

    public String J() {
        return J;
    }

    public d2_2 A() {
        return new d2_2();
    }

    public U_2 j() {
        return new U_2();
    }
}
