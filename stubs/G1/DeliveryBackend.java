// Stands in for the datatransport runtime's TransportBackend type.
package G1;

public interface DeliveryBackend {
}
