// Stand-in for Google Mobile Ads' AdError.
package Q1;

public class a_2 {
}
