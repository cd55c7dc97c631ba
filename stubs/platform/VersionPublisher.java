// Stand-in for firebase-common's DefaultUserAgentPublisher (Firebase is not served): only the members this code uses.
package platform;

import java.util.Set;

public final class VersionPublisher {
    public VersionPublisher(Set entries, VersionRegistry registry) {
    }
}
