// Stand-in for Google Analytics for Firebase internals (not served): obfuscated class Z_2 (an app id as logged), only the members this code uses.
package app.measurement;

public class Z_2 {
}
