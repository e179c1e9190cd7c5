// Stands in for a small string helper of Play Billing's internals that the app's code calls.
package com.google.android.gms.internal.play_billing;

public final class a_2 {
    /** Joins two strings. */
    public static String f(String first, String second) {
        return first + second;
    }

    /** Takes a value and does nothing with it. */
    public static void k(Object value) {
    }
}
