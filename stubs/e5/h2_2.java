// Stands in for a task's run state in a serial queue among the app build's gRPC internals (package e5); b is 0 while it may run.
package e5;

public final class h2_2 {
    public int b;
}
