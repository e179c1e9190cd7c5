package executors;

import java.util.concurrent.Executor;

/**
 * Executor the topics call hands its callback to; every kind runs the task at once on the calling
 * thread.
 */
public final class ExecutorWrapper implements Executor {
    public final int kind;

    public ExecutorWrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
