package callbacks;

/**
 * CallbackGuard invokes this without holding the guard's lock.
 */
public interface Callback {
    /** Called when the callback's guard is closed. */
    void call();
  }
