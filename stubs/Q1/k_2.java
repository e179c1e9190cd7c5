// Stand-in for Google Mobile Ads' FullScreenContentCallback: a() on dismissal, b() when the ad fails to show.
package Q1;

public abstract class k_2 {
    public void a() {
    }

    public void b(a_2 adError) {
    }
}
