// Stand-in for the User Messaging Platform's consent debug settings builder: a() builds the settings it holds.
package k4;

import android.content.Context;

public class e_2 {
    public final Context context;
    public final int kind;

    public e_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public Object a() {
        return this;
    }
}
