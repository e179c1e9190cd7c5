// Holds what appcompat keeps package-private for a cascading menu popup: whether it closes at once (G).
package k;

public final class f_2 {
    public boolean G;
}
