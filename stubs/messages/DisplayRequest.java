// Stand-in for in-app messaging's message-plus-trigger pair.
package messages;

public final class DisplayRequest {
    public final DisplayMessage message;
    public final String triggeringEvent;

    public DisplayRequest(DisplayMessage message, String triggeringEvent) {
        this.message = message;
        this.triggeringEvent = triggeringEvent;
    }
}
