// Stands in for Firebase components' ComponentContainer: looks up an instance by qualified key.
package Y1;

import S3.QualifiedKey;

public interface DependencyContainer {
    Object get(QualifiedKey key);
}
