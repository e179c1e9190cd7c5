// Stand-in for the measurement SDK's remote service interface.
package T2;

import android.os.Bundle;
import android.os.RemoteException;

public interface H_2 {
    Object a(L1_2 appMetadata, Bundle extras) throws RemoteException;

    byte[] p(x_2 event, String appId) throws RemoteException;

    Object b(String origin, String name, L1_2 appMetadata) throws RemoteException;
}
