// Stand-in for in-app messaging's contextual-trigger updater.
package campaigns;

public final class TriggerUpdater {
    public final ContextualTriggers contextualTriggers = new ContextualTriggers();
}
