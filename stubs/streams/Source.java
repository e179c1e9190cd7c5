// Stand-in for in-app messaging's internal stream source.
package streams;

public interface Source {
    void subscribe(emitters.Emitter emitter);
}
