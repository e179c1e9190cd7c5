// Stand-in for in-app messaging's message to show.
package messages;

public final class DisplayMessage {
}
