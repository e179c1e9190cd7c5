// Stands in for the Firebase measurement SDK interface that AppMeasurementProxy forwards every call to.
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    void logEvent(String origin, String name, Bundle params);

    List getConditionalUserProperties(String origin, String name);

    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    void clearConditionalUserProperty(String origin, String name, Bundle params);

    int getMaxUserProperties(String origin);

    void beginAdUnitExposure(String adUnitId);

    void endAdUnitExposure(String adUnitId);

    long generateEventId();

    String getCurrentScreenName();

    String getCurrentScreenClass();

    String getAppInstanceId();

    String getGmpAppId();

    void setConditionalUserProperty(Bundle properties);
}
