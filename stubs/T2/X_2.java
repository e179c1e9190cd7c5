// Stand-in for a measurement SDK task: asks the service for the named properties and fills the reference.
package T2;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public class X_2 implements Runnable {
    public final h1_2 client;
    public final AtomicReference result;
    public final String origin, name;
    public final L1_2 appMetadata;

    public X_2(h1_2 client, AtomicReference result, String origin, String name, L1_2 appMetadata) {
        this.client = client;
        this.result = result;
        this.origin = origin;
        this.name = name;
        this.appMetadata = appMetadata;
    }

    @Override
    public void run() {
        synchronized (result) {
            try {
                if (client.e == null) {
                    client.zzj().m.b("Failed to get properties; not connected to service");
                } else {
                    result.set(client.e.b(origin, name, appMetadata));
                }
            } catch (RemoteException e) {
                client.zzj().m.c("Failed to get properties; remote exception", e);
            } finally {
                result.notify();
            }
        }
    }
}
