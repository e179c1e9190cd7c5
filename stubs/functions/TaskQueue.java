// Stand-in for Firestore's internal async queue.
package functions;

public final class TaskQueue {
}
