// Stand-in for in-app messaging's trigger client.
package campaigns;

public final class TriggerClient {
}
