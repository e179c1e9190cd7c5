// Stand-in for an internal call status of an internal RPC transport.
package c5;

public final class t0_2 {
}
