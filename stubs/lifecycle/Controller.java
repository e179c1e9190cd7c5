// Stand-in for an SDK-internal controller run inside a critical section.
package lifecycle;

public final class Controller {
    private final Runnable action;

    public Controller(Runnable action) {
        this.action = action;
    }

    public void invoke() {
        action.run();
    }
}
