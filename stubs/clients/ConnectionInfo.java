// Stand-in for Firestore's database info.
package clients;

public final class ConnectionInfo {
    public final documents.DatabaseName databaseName;
    public final String persistenceKey;

    public ConnectionInfo(documents.DatabaseName databaseName, String persistenceKey) {
        this.databaseName = databaseName;
        this.persistenceKey = persistenceKey;
    }
}
