// Stand-in for Firestore's client.
package clients;

import android.content.Context;

public final class DatabaseClient {
    public final Context context;
    public final ConnectionInfo connectionInfo;
    public final credentials.AuthCredentialsProvider authCredentials;
    public final credentials.AppCheckProvider appCheckProvider;
    public final functions.TaskQueue queue;
    public final support.DefaultMetadataProvider metadataProvider;
    public final ComponentProvider componentProvider;

    /**
     * Only stores its arguments, while Firestore's client starts its own setup on the async queue
     * as it is built.
     */
    public DatabaseClient(Context context, ConnectionInfo connectionInfo, credentials.AuthCredentialsProvider authCredentials, credentials.AppCheckProvider appCheckProvider, functions.TaskQueue queue, support.DefaultMetadataProvider metadataProvider, ComponentProvider componentProvider) {
        this.context = context;
        this.connectionInfo = connectionInfo;
        this.authCredentials = authCredentials;
        this.appCheckProvider = appCheckProvider;
        this.queue = queue;
        this.metadataProvider = metadataProvider;
        this.componentProvider = componentProvider;
    }
}
