// Stands in for Cloud Firestore's supplier (the memoizing supplier's source, the index backfiller's run).
package functions;

public interface Supplier {
    Object get();
}
