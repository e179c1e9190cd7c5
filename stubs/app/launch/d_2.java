// Stands in for the ads-adservices-java futures wrapper (MeasurementManagerFutures' implementation) that holds the MeasurementManager its coroutines call.
package app.launch;

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager;

public final class d_2 {
    public final MeasurementManager a;

    public d_2(MeasurementManager a) {
        this.a = a;
    }
}
