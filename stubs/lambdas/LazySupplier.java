// Stand-in for Firestore's memoizing supplier.
package lambdas;

public final class LazySupplier implements functions.Supplier {
    private final functions.Supplier source;
    private Object value;

    public LazySupplier(functions.Supplier source) {
        this.source = source;
    }

    @Override
    public synchronized Object get() {
        if (value == null) {
            value = source.get();
        }
        return value;
    }
}
