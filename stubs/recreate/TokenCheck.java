// Stand-in for androidx.core internals (not served): obfuscated class TokenCheck, only the members this code uses.
package recreate;

public class TokenCheck {
    public TokenCheck(Object... args) {
    }
}
