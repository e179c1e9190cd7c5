// Holds what appcompat keeps private for a cascading menu's item hover callback: its popup (b).
package g4;

public final class f_2 {
    public final Object b;

    public f_2(Object b) {
        this.b = b;
    }
}
