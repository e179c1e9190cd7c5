// Stand-in for an internal measurement SDK event source: a is its measurement instance.
package T2;

public class J1 {
    public final H1_2 a;

    public J1(H1_2 a) {
        this.a = a;
    }
}
