// Stand-in for Google Mobile Ads' LoadAdError.
package Q1;

public class l_2 extends a_2 {
}
