package futures;

import androidx.concurrent.futures.ResolvableFuture;

/**
 * The completer state that ResultCallback sets by hand (the library keeps these fields private):
 * the future it completes, its tag and the future told of a cancellation.
 */
public final class FutureCompleter {
    public Object tag;
    public TrackedFuture future = new TrackedFuture();
    public ResolvableFuture<Void> cancellationFuture = ResolvableFuture.create();
    public boolean attemptedSetting;
}
