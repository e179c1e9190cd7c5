// Stands in for an internal region type of the app's build that data.Slots holds (nothing reads its members).
package u4;

public final class Region {
}
