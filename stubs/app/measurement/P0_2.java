// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class P0_2, only the members this code uses.
package app.measurement;

public class P0_2 {
    public Object y;
    public U0_2 R;
    public Y0_2 S;
    public g2_2 O;

    public void B() {
    }

    public void F() {
    }

    public void L(j4.t_2 consent, boolean reset) {
    }

    public void M(H0_2 consent) {
    }

    public void N(H0_2 consent, long time, boolean reset) {
    }

    public void R(String origin, String value, String name, boolean fromApp) {
    }

    public void Y() {
    }

    public void b0() {
    }

    public void f0(String id) {
    }

    public U_2 j() {
        return new U_2();
    }

    public f0_2 z() {
        return new f0_2();
    }
}
