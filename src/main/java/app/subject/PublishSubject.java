/*
 * Keeps the latest item or terminal signal and replays it to each new subscriber before live
 * items. The value and a sequence counter change together under the write lock and are read
 * together under the read lock in SubjectSubscription.emitFirst, and emit uses that sequence to
 * skip an item already delivered. Subscribers sit in a copy-on-write array swapped by
 * compare-and-set. The first onComplete or onError wins and is replayed to later subscribers.
 */
package app.subject;

import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.NotificationLite;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Subject that keeps the latest item passed to {@link #c(Object)}.
 * Observers subscribing as an {@link j_2} first get that latest item
 * and then the items emitted afterwards.
 */

public final class PublishSubject extends Observable implements Observer {

    /**
     * Two separate empty arrays are told apart by reference: EMPTY means active with no
     * subscribers, and TERMINATED means a terminal signal has been taken.
     */
    public static final SubjectSubscription[] EMPTY_SUBSCRIBERS = new SubjectSubscription[0];
    public static final SubjectSubscription[] TERMINATED_SUBSCRIBERS = new SubjectSubscription[0];

    public static final Object[] EMPTY_ARRAY = new Object[0];
    /** Lock used to synchronize writers. */
    public final Lock writeLock;
    /** Lock used by readers of the latest item. */
    public final Lock readLock;

    /** Contains the current subscribers. */
    public final AtomicReference subscribers;

    /**
     * Holds the latest onNext item, or after termination the NotificationLite complete or error
     * marker; null until the first signal.
     */
    public final AtomicReference value;

    /**
     * Null while active, ExceptionHelper.TERMINATED after onComplete, or the Throwable passed to
     * onError.
     */
    public final AtomicReference terminal;

    /** Counts the changes of the latest tracked item. */
    public long sequence;


    public PublishSubject() {
        subscribers = new AtomicReference(EMPTY_SUBSCRIBERS);
        final ReadWriteLock lock = new ReentrantReadWriteLock();
        readLock = lock.readLock();
        writeLock = lock.writeLock();
        value = new AtomicReference();
        terminal = new AtomicReference();
    }

    @Override
    public void onComplete() {
        if (terminal.compareAndSet(null, ExceptionHelper.TERMINATED)) {
            final Object l = NotificationLite.COMPLETE;

            // Swapping in the terminated array makes every later addSubscriber call fail, sending
            // those subscribers down the replay path in subscribeActual.
            final SubjectSubscription[] array = (SubjectSubscription[]) subscribers.getAndSet(TERMINATED_SUBSCRIBERS);
            if (array != TERMINATED_SUBSCRIBERS) {
                final Lock writeLock = this.writeLock;
                writeLock.lock();
                sequence++;
                value.lazySet(l);
                writeLock.unlock();
            }
            // Only the subscribers present at the swap get the marker here; later ones take it
            // from terminal.
            for (final SubjectSubscription bs : array) {
                bs.emit(sequence, l);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // When the subject has already terminated, the upstream is disposed; otherwise the
        // Disposable is not kept.
        if (terminal.get() != null) {
            d.dispose();
        }
    }

    @Override
    public void onNext(final Object value) {
        ObjectHelper.requireNonNull(value, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");

        if (terminal.get() != null) {
            return;
        }

        final Lock writeLock = this.writeLock;
        writeLock.lock();
        sequence++;
        this.value.lazySet(value);
        writeLock.unlock();

        // This is a snapshot: a subscriber added after this read misses this call, but its
        // emitFirst reads the value stored just above.
        final SubjectSubscription[] array = (SubjectSubscription[]) subscribers.get();
        for (final SubjectSubscription bs : array) {
            bs.emit(sequence, value);
        }
    }

    @Override
    public void subscribeActual(final Observer observer) {
        final SubjectSubscription bs = new SubjectSubscription(observer, this);
        // onSubscribe runs before the subscriber is added, so a dispose made inside it finds
        // nothing to remove; the cancelled check then removes it once it is in the array.
        observer.onSubscribe(bs);
        if (addSubscriber(bs)) {
            if (bs.cancelled) {
                removeSubscriber(bs);
            } else {
                bs.emitFirst();
            }
        } else {
            // Adding fails only on the terminated array, so terminal is set: TERMINATED replays
            // onComplete, and any other Throwable replays onError.
            final Throwable ex = (Throwable) terminal.get();
            if (ex == ExceptionHelper.TERMINATED) {
                observer.onComplete();
            } else {
                observer.onError(ex);
            }
        }
    }


    boolean addSubscriber(final SubjectSubscription child) {
        while (true) {
            final SubjectSubscription[] a = (SubjectSubscription[]) subscribers.get();
            if (a == TERMINATED_SUBSCRIBERS) {
                return false;
            }
            final int n = a.length;

            // With two subscribers, a new array of three is built with the child at index 2; a
            // lost compareAndSet race retries from a fresh read.
            final SubjectSubscription[] b = new SubjectSubscription[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = child;

            if (subscribers.compareAndSet(a, b)) {
                return true;
            }
        }
    }


    @SuppressWarnings("unchecked")
    public void removeSubscriber(final SubjectSubscription child) {
        while (true) {
            final SubjectSubscription[] a = (SubjectSubscription[]) subscribers.get();
            final int n = a.length;
            // Also covers the terminated array, which has length 0, so removal never replaces it.
            if (n == 0) {
                return;
            }

            int j = -1;
            for (int i = 0; i < n; i++) {
                if (a[i] == child) {
                    j = i;
                    break;
                }
            }
            if (j < 0) {
                return;
            }
            SubjectSubscription[] b;
            // Removing the last subscriber reuses the shared EMPTY array.
            if (n == 1) {
                b = EMPTY_SUBSCRIBERS;
            } else {
                b = new SubjectSubscription[n - 1];
                System.arraycopy(a, 0, b, 0, j);
                // Example: n = 3 and j = 1 copy a[0] to b[0] and a[2] to b[1].
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }

            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    @Override
    public void onError(final Throwable value) {
        ObjectHelper.requireNonNull(value, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");

        if (terminal.compareAndSet(null, value)) {
            final Object l = NotificationLite.error(value);

            final SubjectSubscription[] array = (SubjectSubscription[]) subscribers.getAndSet(TERMINATED_SUBSCRIBERS);
            if (array != TERMINATED_SUBSCRIBERS) {
                final Lock writeLock = this.writeLock;
                writeLock.lock();
                sequence++;
                this.value.lazySet(l);
                writeLock.unlock();
            }
            for (final SubjectSubscription bs : array) {
                bs.emit(sequence, l);
            }
        } else {
            // A second error, or one after completion, goes to the global RxJavaPlugins error
            // handler instead of to the subscribers.
            RxJavaPlugins.onError(value);
        }
    }

}
