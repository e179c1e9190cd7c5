// Stands in for Remote Config's value parser: e matches the texts read as true, f those read as false.
package M4;

import java.util.regex.Pattern;

public final class k_2 {
    public static final Pattern e = Pattern.compile("^(1|true|yes|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern f = Pattern.compile("^(0|false|no|off)$", Pattern.CASE_INSENSITIVE);
}
