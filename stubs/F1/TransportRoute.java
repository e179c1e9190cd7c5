// Stands in for the datatransport runtime's TransportContext: the backend an event goes to.
package F1;

public final class TransportRoute {
    public final String backendName;

    public TransportRoute(String backendName) {
        this.backendName = backendName;
    }
}
