// Stands in for an internal layout-slot type of the app's build that data.Slots holds (nothing reads its members).
package J5;

public final class Slot {
}
