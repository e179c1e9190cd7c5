// Stand-in for Firebase components' component factory.
package factories;

public interface Factory {
    Object create(components.Container container);
}
