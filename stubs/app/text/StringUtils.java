// Stand-in for Google Mobile Ads' internal string joiner (not served).
package app.text;

public class StringUtils {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
