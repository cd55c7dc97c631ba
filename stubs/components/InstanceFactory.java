// Stand-in for firebase-components' ComponentFactory (Firebase is not served): only the members this code uses.
package components;

public interface InstanceFactory {
    Object create(InstanceContainer container);
}
