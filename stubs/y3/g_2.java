// Stand-in for the User Messaging Platform's ConsentRequestParameters.
package y3;

public class g_2 {
    public final Object a;

    public g_2(x0.s_2 builder) {
        this.a = builder.a;
    }
}
