/*
 * Abstract MeasurementApi implementation that declares no members of its own.
 */
package measurement.proxy;

import measurement.MeasurementApi;

public abstract class AppMeasurementProxyBase implements MeasurementApi {
}
