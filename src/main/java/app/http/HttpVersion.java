/*
 * Holds an HTTP version as major and minor numbers and prints it as HTTP/major.minor. The string
 * constructor reads one digit for each part.
 */
package app.http;

public final class HttpVersion {
    // 0 for versions of an HTTP frame; any other kind prints as a plain object.
    public final int kind;
    public int major;
    public int minor;

    public HttpVersion() {
        this.kind = 0;
        this.major = 1;
        this.minor = 1;
    }

    /**
     * Takes the single character after the slash as major and the one two places later as minor,
     * so HTTP/1.1 gives 1 and 1. A string of 7 characters or fewer leaves both at 0, and a
     * non-digit at either position makes parseInt throw NumberFormatException.
     */
    public HttpVersion(String versionString) {
        this.kind = 0;
        if (versionString.startsWith("HTTP/") && versionString.length() > 7) {
            int majorVersion = Integer.parseInt(versionString.substring(versionString.indexOf('/') + 1, versionString.indexOf('/') + 2));
            int minorVersion = Integer.parseInt(versionString.substring(versionString.indexOf('/') + 3, versionString.indexOf('/') + 4));
            this.major = majorVersion;
            this.minor = minorVersion;
        }

    }

    /**
     * Kind 1 makes toString print Object's default form instead of the HTTP/x.y text.
     */
    public HttpVersion(int major, int minor) {
        this.kind = 1;
        this.major = major;
        this.minor = minor;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return (new StringBuilder()).append("HTTP/").append(this.major).append(".").append(this.minor).toString();
            default:
                return super.toString();
        }
    }
}
