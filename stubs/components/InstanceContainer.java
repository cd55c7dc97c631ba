// Stand-in for firebase-components' ComponentContainer (Firebase is not served): only the members this code uses.
package components;

import java.util.Set;

public interface InstanceContainer {
    Set allOf(Class type);
}
