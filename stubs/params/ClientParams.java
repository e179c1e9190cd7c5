// Stands in for Play Billing's internal parameters a client is built with.
package params;

public final class ClientParams {
    public final int kind;

    public ClientParams(int kind) {
        this.kind = kind;
    }
}
