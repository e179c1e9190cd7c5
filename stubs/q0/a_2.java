// Stands in for the string-joining helper that Remote Config's value conversions call in the app's build: g joins three strings.
package q0;

public final class a_2 {
    public static String g(String first, String second, String third) {
        return first + second + third;
    }
}
