// Stand-in for a measurement SDK task: asks the service for the named properties and sends them to the receiver.
package T2;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzdo;

public class n1_2 implements Runnable {
    public final h1_2 client;
    public final String origin, name;
    public final L1_2 appMetadata;
    public final zzdo receiver;
    public final int kind;

    public n1_2(h1_2 client, String origin, String name, L1_2 appMetadata, zzdo receiver, int kind) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.appMetadata = appMetadata;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        try {
            if (client.e == null) {
                client.zzj().m.b("Failed to get properties; not connected to service");
            } else {
                bundle.putString("r", String.valueOf(client.e.b(origin, name, appMetadata)));
            }
        } catch (RemoteException e) {
            client.zzj().m.c("Failed to get properties; remote exception", e);
        } finally {
            receiver.zza(bundle);
        }
    }
}
