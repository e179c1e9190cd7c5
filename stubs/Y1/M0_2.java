// Stand-in for Google Mobile Ads' internal settings holder: e is its lock, f the client, g the request configuration.
package Y1;

public final class M0_2 {
    public static M0_2 instance;
    public final Object e = new Object();
    public Object f;
    public Object g;

    public static synchronized M0_2 f() {
        if (instance == null) {
            instance = new M0_2();
        }
        return instance;
    }
}
