// Stand-in for firebase-encoders' EncodingException (not served), an unchecked exception: only the members this code uses.
package p5;

public class b_2 extends RuntimeException {
    public b_2(Object... args) {
    }
}
