/*
 * Forwards each measurement call unchanged to the MeasurementApi given at construction and returns
 * its result as is. It keeps no other state and makes no checks, so all behaviour comes from the
 * delegate.
 */
package measurement.proxy;

import measurement.MeasurementApi;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class AppMeasurementProxy extends AppMeasurementProxyBase {
    /**
     * Set once in the constructor and never null-checked; a null delegate makes the first
     * forwarded call throw NullPointerException.
     */
    public final MeasurementApi delegate;

    public AppMeasurementProxy(MeasurementApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        this.delegate.logEvent(origin, name, params);
    }

    @Override
    public final List getConditionalUserProperties(String origin, String name) {
        return this.delegate.getConditionalUserProperties(origin, name);
    }

    @Override
    public final Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        // The map returned here is likewise the delegate's own result, with no copy or filtering
        // added.
        return this.delegate.getUserProperties(origin, prefix, includeInternal);
    }

    @Override
    public final void clearConditionalUserProperty(String origin, String name, Bundle params) {
        this.delegate.clearConditionalUserProperty(origin, name, params);
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        return this.delegate.getMaxUserProperties(origin);
    }

    @Override
    public final void beginAdUnitExposure(String adUnitId) {
        this.delegate.beginAdUnitExposure(adUnitId);
    }

    @Override
    public final void endAdUnitExposure(String adUnitId) {
        this.delegate.endAdUnitExposure(adUnitId);
    }

    @Override
    public final long generateEventId() {
        // The event id comes wholly from the delegate; nothing here keeps a counter.
        return this.delegate.generateEventId();
    }

    @Override
    public final String getCurrentScreenName() {
        return this.delegate.getCurrentScreenName();
    }

    @Override
    public final String getCurrentScreenClass() {
        return this.delegate.getCurrentScreenClass();
    }

    @Override
    public final String getAppInstanceId() {
        return this.delegate.getAppInstanceId();
    }

    @Override
    public final String getGmpAppId() {
        return this.delegate.getGmpAppId();
    }

    @Override
    public final void setConditionalUserProperty(Bundle properties) {
        this.delegate.setConditionalUserProperty(properties);
    }
}
