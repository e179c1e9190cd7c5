package callbacks;

/**
 * One-shot guard: close runs the callback at most once, and setCallback on a closed guard calls
 * the new callback directly.
 */
public final class CallbackGuard {

    public boolean closed;
    public Callback callback;
    public boolean running;

    /**
     * Closes this guard and invokes the current callback. This method does nothing if this guard
     * has already been closed.
     */
    public final void close() {
      Callback callbackToBeCalled;
      synchronized (this) {
        if (closed) {
          return;
        }
        closed = true;
        // While running is true, setCallback waits instead of swapping the callback mid-call.
        running = true;
        callbackToBeCalled = callback;
      }

      if (callbackToBeCalled != null) {
        try {
          callbackToBeCalled.call();
        } finally {
          // Cleared in finally so waiters in setCallback wake even if the callback throws.
          synchronized (this) {
            running = false;
            this.notifyAll();
          }
        }
      } else {
        synchronized (this) {
          running = false;
          this.notifyAll();
        }
      }
    }

    /**
     * Sets the callback to report to on close, or if this guard has already been closed,
     * immediately reports to the new callback.
     *
     * <p>This method will wait until any current callback finishes before returning or invoking
     * {@code callback}.
     *
     * @param callback the callback to report to on close.
     */
    public final void setCallback(Callback callback) {
      boolean closed;
      synchronized (this) {
        while (running) {
          try {
            // Interrupts are ignored; the loop keeps waiting until running is false.
            this.wait();
          } catch (InterruptedException ignored) {
            // Ignore
          }
        }
        // Setting the same callback again returns early, so it is not called a second time.
        if (this.callback == callback) {
          return;
        }
        this.callback = callback;
        closed = this.closed;
      }
      if (closed) {
        callback.call();
      }
    }
  }
