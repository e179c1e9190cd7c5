// Stand-in for in-app messaging's trigger stream source.
package campaigns;

public final class TriggerSource {
    public final Object client;

    public TriggerSource(Object client) {
        this.client = client;
    }
}
