package futures;

import androidx.concurrent.futures.ResolvableFuture;

/**
 * The future a FutureCompleter completes; delegate is the library's resolvable future.
 */
public final class TrackedFuture {
    public final ResolvableFuture<Object> delegate = ResolvableFuture.create();
}
