// Stands in for an internal class of the app's build that support.Preconditions creates by kind number; it keeps the kind it is given.
package g1;

public final class IndexedTask {
    public final int kind;

    public IndexedTask(int kind) {
        this.kind = kind;
    }
}
