// Stand-in for an SDK-internal one-argument function.
package functions;

public interface Function {
    Object apply(Object obj);
}
