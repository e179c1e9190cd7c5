// Stand-in for internal call metadata of an internal RPC transport.
package c5;

public final class f0_2 {
}
