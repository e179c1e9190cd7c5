// Stand-in for in-app messaging's scheduler set.
package campaigns;

public final class SchedulerSet {
}
