// Stand-in for Google Mobile Ads' internal ad request builder data.
package y2;

public class AdRequestBuilder {
    public final int kind;

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }
}
