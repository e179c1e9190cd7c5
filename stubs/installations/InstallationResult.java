// Stand-in for Firebase Installations' installation result.
package installations;

public final class InstallationResult {
    public final String id;

    public InstallationResult(String id) {
        this.id = id;
    }
}
