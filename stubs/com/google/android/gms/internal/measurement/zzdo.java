// Stand-in for the measurement SDK's internal result receiver.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface zzdo {
    void zza(Bundle bundle);
}
