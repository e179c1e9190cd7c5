// Stand-in for in-app messaging's internal stream emitter.
package emitters;

public interface Emitter {
}
