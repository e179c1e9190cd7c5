// Stands in for an internal class of the app's build that support.Preconditions creates by kind number; it keeps the kind it is given.
package g4;

public final class IndexedOperation {
    public final int kind;

    public IndexedOperation(int kind) {
        this.kind = kind;
    }
}
