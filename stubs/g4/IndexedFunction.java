// Stands in for an internal class of the app's build that support.Preconditions creates by kind number; it keeps the kind it is given.
package g4;

public final class IndexedFunction {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }
}
