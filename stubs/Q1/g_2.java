// Stand-in for Google Mobile Ads' internal ad request base: a holds the builder data it was made from.
package Q1;

import y2.AdRequestBuilder;

public class g_2 {
    public final AdRequestBuilder a;

    public g_2(AdRequestBuilder builder) {
        this.a = builder;
    }
}
