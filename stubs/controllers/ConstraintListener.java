// Stands in for WorkManager's constraint-update callback type as the app's build left it (no members; ConstraintController casts it back to ConstraintsTracker).
package controllers;

public interface ConstraintListener {
}
