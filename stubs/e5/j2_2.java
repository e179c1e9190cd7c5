// Stands in for a serial queue among the app build's gRPC internals (package e5): a holds its pending tasks, c its executor.
package e5;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class j2_2 {
    public final List<i2_2> a = new ArrayList<>();
    public ExecutorService c;
}
