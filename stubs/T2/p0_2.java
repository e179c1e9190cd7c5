// Stand-in for the measurement SDK's internal context holder: a is the context; m() its service client.
package T2;

import android.content.Context;

public class p0_2 {
    public final Context a;
    public final h1_2 client;

    public p0_2(Context a) {
        this.a = a;
        this.client = new h1_2(this);
    }

    public h1_2 m() {
        return client;
    }
}
