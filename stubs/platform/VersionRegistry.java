// Stand-in for firebase-common's GlobalLibraryVersionRegistrar (Firebase is not served): only the members this code uses.
package platform;

public final class VersionRegistry {
    public static VersionRegistry instance;
}
