// Stand-in for firebase-common's LibraryVersion (Firebase is not served): only the members this code uses.
package platform;

public final class VersionEntry {
}
