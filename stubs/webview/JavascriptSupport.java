// Stand-in for Google Mobile Ads' cached evaluateJavascript probe (not served).
package webview;

public class JavascriptSupport {
    public static Boolean evaluateSupported;
}
