/*
 * Checks the subject's replay behaviour: a new subscriber first gets the latest item sent, then
 * later items until it disposes or the subject ends. After onComplete or onError, later onNext
 * calls are dropped, and new subscribers get only the terminal event. The last test sends items
 * from inside the consumer while the latest item is being replayed.
 */
package app.subject;

import static org.junit.Assert.assertEquals;

import io.reactivex.observers.TestObserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PublishSubjectTest {

    @Test
    public void newObserverGetsLatestItemThenLaterOnesUntilDisposedOrCompleted() {
        PublishSubject subject = new PublishSubject();
        subject.onNext("a");
        subject.onNext("b");
        // Two items were sent before subscribing; only the newest, b, is replayed.
        TestObserver first = subject.test();
        first.assertValues("b");
        subject.onNext("c");
        TestObserver second = subject.test();
        second.assertValues("c");
        second.dispose();
        subject.onNext("d");
        // After dispose, d does not reach the second observer.
        second.assertValues("c");
        subject.onComplete();
        subject.onNext("e");
        // e came after onComplete, so the first observer ends at d and then completes.
        first.assertValues("b", "c", "d").assertComplete();
        subject.test().assertNoValues().assertComplete();
    }

    @Test
    public void errorEndsCurrentAndLateObservers() {
        PublishSubject subject = new PublishSubject();
        TestObserver observer = subject.test();
        IOException failure = new IOException("down");
        subject.onError(failure);
        subject.onNext("x");
        observer.assertNoValues().assertError(failure);
        // A subscriber arriving after the error gets no replayed item, only the same exception.
        subject.test().assertNoValues().assertError(failure);
    }

    @Test
    public void itemSentWhileTheLatestIsDeliveredComesAfterIt() {
        PublishSubject subject = new PublishSubject();
        List<Object> seen = new ArrayList<>();
        subject.onNext("latest");
        subject.subscribe(item -> {
            seen.add(item);
            if (item.equals("latest")) {
                // These are sent while latest is still being delivered; they still reach the
                // consumer after it, in the order sent.
                subject.onNext("during");
                subject.onNext("after");
            }
        });
        assertEquals(Arrays.asList("latest", "during", "after"), seen);
    }
}
