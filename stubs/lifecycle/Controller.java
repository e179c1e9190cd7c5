// Stands in for Firebase In-App Messaging's controller that a critical section runs.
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
