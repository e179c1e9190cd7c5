// Stand-in for in-app messaging's test-device helper.
package campaigns;

public final class TestDeviceHelper {
    public final SharedPrefs preferences;
    public boolean isFreshInstall;
    public boolean isTestDevice;
    public int fetchCount;

    public TestDeviceHelper(SharedPrefs preferences) {
        this.preferences = preferences;
        this.isFreshInstall = preferences.prefs.getBoolean("fresh_install", true);
        this.isTestDevice = preferences.prefs.getBoolean("test_device", false);
    }
}
