// Stand-in for Firebase measurement's internal consent source order (not served).
package measurement;

public class ConsentRules {
    public static boolean hasPrecedence(int source, int storedSource) {
        return false;
    }
}
