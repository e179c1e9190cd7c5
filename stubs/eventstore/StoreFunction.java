// Stand-in for datatransport's event-store unit of work.
package eventstore;

public interface StoreFunction {
    Object execute();
}
