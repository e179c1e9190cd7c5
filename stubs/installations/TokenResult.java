// Stand-in for Firebase Installations' token result.
package installations;

public final class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
