// Stand-in for Firebase Installations' internal FirebaseInstallationsException (not served): only the members this code uses.
package installations;

public class InstallationException extends Exception {
}
