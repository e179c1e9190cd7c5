// Stands in for Firebase components' ComponentFactory: builds an instance from the container.
package S3;

import Y1.DependencyContainer;

public interface InstanceFactory {
    Object create(DependencyContainer container);
}
