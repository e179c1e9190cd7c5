// Stand-in for in-app messaging's internal campaign predicate.
package reactive;

public interface Predicate {
    boolean matchesTrigger(Object obj);
}
