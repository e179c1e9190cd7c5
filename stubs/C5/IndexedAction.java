// Stands in for an internal class of the app's build that support.Preconditions creates by kind number; it keeps the kind it is given.
package C5;

public final class IndexedAction {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }
}
