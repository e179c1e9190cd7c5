// Stands in for work-runtime 2.7.1's ConstraintController.OnConstraintUpdatedCallback as the app's build left it (no members): the served interface declares onConstraintMet/onConstraintNotMet, which ConstraintsTracker lacks; ConstraintController casts the listener back to ConstraintsTracker instead.
package controllers;

public interface ConstraintListener {
}
