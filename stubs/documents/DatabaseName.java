// Stand-in for Firestore's database id.
package documents;

public final class DatabaseName {
    public final String projectId;
    public final String databaseId;

    public DatabaseName(String projectId, String databaseId) {
        this.projectId = projectId;
        this.databaseId = databaseId;
    }
}
