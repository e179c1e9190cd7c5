// Stands in for Remote Config's fetch step: the server's values become the fetched values (the stand-in fetches every time).
package L1;

import M4.f_2;
import M4.i;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

import org.json.JSONObject;

public final class j_2 implements Continuation<f_2, Task<f_2>> {
    private final i handler;
    private final long minimumFetchInterval;
    private final Map<String, String> headers;

    public j_2(i handler, long minimumFetchInterval, Map<String, String> headers) {
        this.handler = handler;
        this.minimumFetchInterval = minimumFetchInterval;
        this.headers = headers;
    }

    @Override
    public Task<f_2> then(Task<f_2> cached) {
        f_2.Builder builder = f_2.c();
        synchronized (handler.server) {
            builder.a = new JSONObject(handler.server);
        }
        return handler.e.d(builder.a());
    }
}
