// Stand-in for Google Mobile Ads' RequestConfiguration: holds the test device ids it is given.
package Q1;

import java.util.List;

public class s_2 {
    public final List<String> a;

    public s_2(List<String> testDeviceIds) {
        this.a = testDeviceIds;
    }
}
