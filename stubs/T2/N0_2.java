// Stand-in for an internal measurement SDK task holder: b is its measurement instance.
package T2;

public class N0_2 {
    public final Object b;

    public N0_2(Object b) {
        this.b = b;
    }
}
