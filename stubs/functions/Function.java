// Stands in for the one-argument function of datatransport's event store (applied to a cursor) and of Cloud Firestore (its client provider).
package functions;

public interface Function {
    Object apply(Object obj);
}
