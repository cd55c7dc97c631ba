// Stand-in for Room's RoomSQLiteQuery (not served): only the members this app's code calls.
package U1;

public class k {
    public static k h(int argumentCount, String query) {
        return new k();
    }

    public void d0(int index) {
    }

    public void o(int index, String value) {
    }

    public void l() {
    }
}
