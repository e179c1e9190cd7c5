// Stand-in for the measurement SDK's internal app metadata parcel: a is the app id.
package T2;

public class L1_2 {
    public final String a;

    public L1_2(String a) {
        this.a = a;
    }
}
