// Stand-in for in-app messaging's triggering condition.
package inapp;

/**
 * Holds a trigger and an event together, unlike the real message, where they are alternatives.
 */
public final class TriggeringCondition {
    private final Trigger trigger;
    private final Event event;

    public TriggeringCondition(Trigger trigger, String eventName) {
        this.trigger = trigger;
        this.event = new Event(eventName);
    }

    public Trigger getTrigger() {
        return trigger;
    }

    public Event getEvent() {
        return event;
    }

    public enum Trigger { UNSPECIFIED_TRIGGER, APP_LAUNCH, ON_FOREGROUND }

    public static final class Event {
        private final String name;

        public Event(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
