// Stand-in for play-services' obfuscated precondition checks: i() hands on to Preconditions.checkNotNull, e() to checkNotEmpty.
package com.google.android.gms.common.internal;

public final class J {
    public static <T> T i(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static String e(String string) {
        return Preconditions.checkNotEmpty(string);
    }
}
