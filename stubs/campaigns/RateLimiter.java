// Stand-in for in-app messaging's rate limiter.
package campaigns;

public final class RateLimiter {
}
