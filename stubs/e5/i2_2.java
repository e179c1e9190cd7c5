// Stands in for a task of a serial queue among the app build's gRPC internals (package e5).
package e5;

public interface i2_2 {
    void e(Object value);
}
