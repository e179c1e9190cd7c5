// Stand-in for in-app messaging's rate limit.
package campaigns;

public final class RateLimit {
}
