// Stand-in for Google Mobile Ads' internal tracked-request info.
package com.google.android.gms.internal.ads;

public final class zzdsf {
}
