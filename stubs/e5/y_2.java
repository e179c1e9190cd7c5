// Stand-in for an internal call progress of an internal RPC transport.
package e5;

public final class y_2 {
}
