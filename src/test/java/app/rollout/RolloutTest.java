/*
 * Checks that RolloutAssignment and RolloutsState compare by value and that
 * RolloutAssignmentEncoder writes an assignment's fields into a map. It also checks that
 * AppMeasurementProxy hands each call to the MeasurementApi it wraps. A java.lang.reflect.Proxy
 * serves as that MeasurementApi: it records each call's name and arguments and returns fixed
 * values chosen by return type.
 */
package app.rollout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import measurement.MeasurementApi;
import measurement.proxy.AppMeasurementProxy;

import org.junit.Test;

public class RolloutTest {

    @Test
    public void assignmentsAndStateCompareByValueAndEncodeTheirFields() {
        // 0x100000005L exceeds the int range, so comparing it with 5L shows that equality uses the
        // full long and not only its low 32 bits.
        RolloutAssignment a = new RolloutAssignment("r1", "v1", "key", "on", 0x100000005L);
        RolloutAssignment same = new RolloutAssignment("r1", "v1", "key", "on", 0x100000005L);
        assertEquals(a, same);
        assertEquals(a.hashCode(), same.hashCode());
        assertNotEquals(a, new RolloutAssignment("r1", "v1", "key", "on", 5L));
        // An anonymous Rollout of another class is not equal, even though it shares the interface.
        assertNotEquals(a, new Rollout() {});
        // Changing only the parameter value to off changes the hash, so hashCode covers that
        // field.
        assertNotEquals(a.hashCode(), new RolloutAssignment("r1", "v1", "key", "off", 0x100000005L).hashCode());
        assertEquals(new RolloutsState(new HashSet<>(Arrays.asList(a))), new RolloutsState(new HashSet<>(Arrays.asList(same))));

        Map<String, Object> fields = new HashMap<>();
        // The encoder puts one entry per field, giving five keys, and templateVersion keeps its
        // long value.
        RolloutAssignmentEncoder.INSTANCE.encode(a, fields);
        assertEquals("on", fields.get("parameterValue"));
        assertEquals(0x100000005L, fields.get("templateVersion"));
        assertEquals(5, fields.size());
    }

    @Test
    public void proxyForwardsEachCallToItsDelegate() {
        List<String> calls = new ArrayList<>();
        MeasurementApi api = (MeasurementApi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MeasurementApi.class}, (p, m, args) -> {
                    calls.add(m.getName() + (args == null ? "" : Arrays.toString(args)));
                    // Returns 25 for int methods, "id-1" for String ones and null otherwise, so
                    // each proxy result can be traced back to the delegate.
                    return m.getReturnType() == int.class ? 25 : m.getReturnType() == String.class ? "id-1" : null;
                });
        AppMeasurementProxy proxy = new AppMeasurementProxy(api);
        proxy.logEvent("app", "purchase", null);
        assertEquals(25, proxy.getMaxUserProperties("app"));
        assertEquals("id-1", proxy.getAppInstanceId());
        // The list shows that the calls arrived in order, one each, with their arguments passed
        // unchanged, including the null.
        assertEquals(Arrays.asList("logEvent[app, purchase, null]", "getMaxUserProperties[app]", "getAppInstanceId"), calls);
    }
}
