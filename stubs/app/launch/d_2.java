// Stands in for ads-adservices-java 1.0.0-beta05's MeasurementManagerFutures implementation: the served MeasurementManagerFutures$Api33Ext5JavaImpl is package-private and keeps its MeasurementManager (mMeasurementManager) private, which the launch coroutines read as a.
package app.launch;

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager;

public final class d_2 {
    public final MeasurementManager a;

    public d_2(MeasurementManager a) {
        this.a = a;
    }
}
