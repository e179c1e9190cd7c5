// Stand-in for an SDK-internal supplier.
package functions;

public interface Supplier {
    Object get();
}
