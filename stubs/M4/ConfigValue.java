// Stands in for Remote Config's value: a is its source (0 static, 1 default, 2 remote), b its text.
package M4;

public final class ConfigValue {
    public final int a;
    public final String b;

    public ConfigValue(String value, int source) {
        this.b = value;
        this.a = source;
    }
}
