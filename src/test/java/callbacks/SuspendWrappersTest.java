/*
 * Checks small callback and coroutine adapters under Robolectric with a plain Application.
 * CallbackGuard runs a callback once on close. ContinuationOutcomeReceiver resumes a continuation
 * only with its first outcome. TopicsFetcher surfaces the TopicsManager's failure as an exception.
 * The d_2 wrapper passes calls from handleUri and loadConfig to a MeasurementManager. Suspend
 * functions are called through runBlocking with the test's continuation, and the calls list
 * records side effects for the asserts.
 */
package callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.adservices.topics.TopicsManager;
import android.app.Application;
import android.net.Uri;
import android.view.InputEvent;

import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest;
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager;
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest;

import app.launch.ConfigLoadCoroutineKt;
import app.launch.HandleUriCoroutineKt;
import app.launch.d_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuationKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import topics.TopicsFetcher;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SuspendWrappersTest {
    /**
     * Collects the callbacks and manager calls a test triggers, in order; JUnit makes a new
     * instance per test, so it starts empty.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Runs the block in runBlocking on the current thread and returns its result, or throws its
     * failure.
     */
    private static Object run(Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void guardRunsItsCallbackOnceOnClose() {
        CallbackGuard guard = new CallbackGuard();
        Callback callback = () -> calls.add("closed");
        guard.setCallback(callback);
        // The second close, and setting the same callback again after close, add nothing: the list
        // keeps one entry.
        guard.close();
        guard.close();
        guard.setCallback(callback);
        assertEquals(List.of("closed"), calls);
        // A new callback set after close runs at once, so late appears without another close.
        guard.setCallback(() -> calls.add("late"));
        assertEquals(List.of("closed", "late"), calls);
    }

    @Test
    public void onlyTheFirstOutcomeResumes() throws Exception {
        Object result = run((scope, cont) -> CancellableContinuationKt.suspendCancellableCoroutine(c -> {
            ContinuationOutcomeReceiver receiver = new ContinuationOutcomeReceiver(c);
            // onResult resumes the continuation and the later onError is ignored, so runBlocking
            // returns first instead of throwing.
            receiver.onResult("first");
            receiver.onError(new Exception("late"));
            return Unit.INSTANCE;
        }, (Continuation) cont));
        assertEquals("first", result);
    }

    @Test
    public void topicsFetchFailsWithTheManagersError() throws Exception {
        TopicsFetcher fetcher = new TopicsFetcher(new TopicsManager(RuntimeEnvironment.getApplication())) {};
        try {
            // The call must fail; reaching fail() means it returned normally.
            run((scope, cont) -> fetcher.fetchTopics(new GetTopicsRequest("sdk", false), (Continuation) cont));
            fail();
        } catch (IllegalStateException e) {
            // The IllegalStateException carries the manager's own message unchanged.
            assertEquals("Service is not available.", e.getMessage());
        }
    }

    @Test
    public void launchWrappersCallTheMeasurementManager() throws Exception {
        // Each method returns at once without suspending. Only registerTrigger records its Uri,
        // and getMeasurementApiStatus reports the enabled state.
        d_2 wrapper = new d_2(new MeasurementManager() {
            public Object deleteRegistrations(DeletionRequest r, Continuation c) { return Unit.INSTANCE; }
            public Object registerSource(Uri u, InputEvent e, Continuation c) { return Unit.INSTANCE; }
            public Object registerTrigger(Uri u, Continuation c) { calls.add("trigger " + u); return Unit.INSTANCE; }
            public Object registerWebSource(WebSourceRegistrationRequest r, Continuation c) { return Unit.INSTANCE; }
            public Object registerWebTrigger(WebTriggerRegistrationRequest r, Continuation c) { return Unit.INSTANCE; }
            public Object getMeasurementApiStatus(Continuation c) { return MEASUREMENT_API_STATE_ENABLED; }
        });
        // handleUri must lead to exactly one registerTrigger call with the same Uri.
        run((scope, cont) -> HandleUriCoroutineKt.handleUri(wrapper, Uri.parse("https://t.example/1"), (Continuation) cont));
        assertEquals(List.of("trigger https://t.example/1"), calls);
        // loadConfig's result is the status returned by getMeasurementApiStatus.
        assertEquals(MeasurementManager.MEASUREMENT_API_STATE_ENABLED,
                run((scope, cont) -> ConfigLoadCoroutineKt.loadConfig(wrapper, (Continuation) cont)));
    }
}
