// Stands in for what androidx.multidex.MultiDex keeps private (its VM check and installer); the VMs here load every dex file themselves.
package o0;

import android.content.Context;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MultiDex {
    /** True for VM versions from 2.1 on, as the library decides from java.vm.version. */
    public static final boolean IS_VM_MULTIDEX_CAPABLE = isVMMultidexCapable(System.getProperty("java.vm.version"));

    private MultiDex() {
    }

    static boolean isVMMultidexCapable(String version) {
        if (version == null) return false;
        Matcher m = Pattern.compile("(\\d+)\\.(\\d+)(\\.\\d+)?").matcher(version);
        if (!m.lookingAt()) return false;
        int major = Integer.parseInt(m.group(1));
        int minor = Integer.parseInt(m.group(2));
        return major > 2 || (major == 2 && minor >= 1);
    }

    /** Patching secondary dex files into an old VM's class loader is not available here. */
    public static void b(Context context, File sourceApk, File dataDir) {
        throw new UnsupportedOperationException("secondary dex files need a VM with multidex support");
    }
}
