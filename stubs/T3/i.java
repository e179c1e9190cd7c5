// Stands in for Firebase's direct executor: runs each task at once on the calling thread.
package T3;

import java.util.concurrent.Executor;

public enum i implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
