package app.subject;

import B3.n_2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;

import java.util.concurrent.locks.Lock;

/**
 * Wraps a downstream observer of the subject; on cancellation it removes
 * itself from the subject.
 */
@SuppressWarnings("rawtypes")
public final class SubjectSubscription implements Disposable, AppendOnlyLinkedArrayList.NonThrowingPredicate {


    public final Observer downstream;

    public final PublishSubject parent;

    /*
     * Indicates the subscription has been cancelled.
     */
    public volatile boolean cancelled;


    /**
     * Values that arrive while emitFirst is still delivering the first value wait here until
     * emitLoop drains them.
     */
    public n_2 queue;
    public boolean emitting;



    /*
     * Emission state, written under the lock on 'this' except for 'initialized'.
     */
    public boolean fastPath;

    public boolean initialized;

    /**
     * Sequence number emitFirst read with the latest value; emit drops the value with this same
     * index so it is not delivered twice.
     */
    public long lastIndex;

    public SubjectSubscription(Observer downstream, PublishSubject parent) {
        this.downstream = downstream;
        this.parent = parent;
    }

    @Override
    public void dispose() {
        // Only the first cancel removes this from the parent; later calls do nothing.
        if (!cancelled) {
            cancelled = true;

            parent.removeSubscriber(this);
        }
    }

    @Override
    public boolean isDisposed() {
        return cancelled;
    }


    /**
     * Delivers a value, or queues it while the first value is still being delivered.
     *
     * @param index  sequence number of the value in the Subject
     * @param value  new incoming value
     */
    public void emit(long index, Object value) {
        if (cancelled) {
            return;
        }

        // Until the first value has been handed over, emissions coordinate with emitFirst under
        // the lock; after that they go straight to c.
        if (!initialized) {
            synchronized (this) {
                if (cancelled) {
                    return;
                }
                if (lastIndex == index) {
                    return;
                }
                // fastPath means emitFirst is delivering a value, so this one is queued to keep
                // order.
                if (fastPath) {
                    n_2 q = queue;
                    if (q == null) {
                        q = new n_2(3, (byte) 0);
                        queue = q;
                    }
                    // Chunks hold four values; the fifth slot links to the next chunk
                    int offset = q.b;
                    // Offset 4 means the current chunk is full, so a new chunk is linked from its
                    // fifth slot and becomes the write target.
                    if (offset == 4) {
                        Object[] chunk = new Object[5];
                        ((Object[]) q.d)[4] = chunk;
                        q.d = chunk;
                        offset = 0;
                    }
                    ((Object[]) q.d)[offset] = value;
                    q.b = offset + 1;
                    return;
                }
                // With no first value pending, this call takes over emission and later calls skip
                // the lock.
                emitting = true;
            }
            initialized = true;
        }

        test(value);
    }

    /**
     * Delivers the subject's latest value to a new subscriber, then anything queued meanwhile.
     */
    void emitFirst() {
        if (cancelled) {
            return;
        }
        Object o;
        synchronized (this) {
            // Returns if an emit already took over, so an older latest value is not delivered
            // after newer ones.
            if (cancelled || emitting) {
                return;
            }
            PublishSubject subject = parent;
            // Writers change sequence and value together under the write lock, so reading both
            // under the read lock makes lastIndex match o.
            Lock readLock = subject.readLock;
            readLock.lock();
            lastIndex = subject.sequence;
            o = subject.value.get();
            readLock.unlock();
            fastPath = o != null;
            emitting = true;
        }
        // A terminal first value ends delivery; otherwise values queued meanwhile are drained.
        if (o != null && !test(o)) {
            emitLoop();
        }
    }

    /**
     * Drains the queued values until the queue is empty or the subscription is cancelled.
     */
    void emitLoop() {
        outer:
        while (!cancelled) {
            n_2 q;
            synchronized (this) {
                // The queue is taken whole and cleared under the lock; values emitted meanwhile
                // start a new queue for the next pass.
                q = queue;
                if (q == null) {
                    fastPath = false;
                    return;
                }
                queue = null;
            }
            for (Object[] chunk = (Object[]) q.c; chunk != null; chunk = (Object[]) chunk[4]) {
                for (int i = 0; i < 4; i++) {
                    Object o = chunk[i];
                    // Chunks fill in order, so the first null slot ends the last, partly filled
                    // chunk.
                    if (o == null) {
                        break;
                    }
                    // True means cancellation or a terminal value; the batch stops and the loop
                    // checks cancellation again.
                    if (test(o)) {
                        continue outer;
                    }
                }
            }
        }
    }

    /**
     * Returns true when delivery must stop (cancelled, completion or error) and false after an
     * ordinary value.
     */
    @Override
    public boolean test(Object o) {
        if (cancelled) {
            return true;
        }
        if (o == NotificationLite.COMPLETE) {
            downstream.onComplete();
            return true;
        }
        if (NotificationLite.isError(o)) {
            downstream.onError(NotificationLite.getError(o));
            return true;
        }
        downstream.onNext(o);
        return false;
    }
}
