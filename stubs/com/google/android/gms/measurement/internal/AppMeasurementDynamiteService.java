// Stand-in for the measurement SDK's dynamite service: a is its measurement instance.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public T2.H1_2 a;
}
