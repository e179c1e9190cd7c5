/*
 * Builds coroutine dispatchers from executors looked up in a dependency container, with one shared
 * factory instance per qualifier. Variants 0 to 3 select the background, lightweight, blocking and
 * lite executor keys in create. Each lookup is checked for null before the executor is wrapped
 * with ExecutorsKt.from.
 */
package executors;

import O3.BackgroundQualifier;
import O3.BlockingQualifier;
import O3.LightweightQualifier;
import O3.LiteQualifier;

import S3.InstanceFactory;
import S3.QualifiedKey;

import kotlin.jvm.internal.Intrinsics;

import Y1.DependencyContainer;

import kotlinx.coroutines.ExecutorsKt;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements InstanceFactory {
    public static final ExecutorFactory backgroundExecutorComponent = new ExecutorFactory(0);
    public static final ExecutorFactory lightweightExecutorComponent = new ExecutorFactory(1);
    public static final ExecutorFactory blockingExecutorComponent;
    public static final ExecutorFactory liteExecutorComponent;
    /**
     * Chooses the switch branch in create. Any value other than 0, 1 or 2 falls to the lite
     * qualifier, so 3 and any out-of-range value behave the same.
     */
    public final int variant;

    static {
        blockingExecutorComponent = new ExecutorFactory(2);
        liteExecutorComponent = new ExecutorFactory(3);
    }

    public ExecutorFactory(int i) {
        this.variant = i;
    }

    @Override
    public final Object create(DependencyContainer c) {
        switch (this.variant) {
            case 0:
                Object g = c.get(new QualifiedKey(BackgroundQualifier.class, Executor.class));
                // A null lookup throws here instead of reaching the wrapper; the message string
                // only labels the failing expression.
                Intrinsics.checkNotNullExpressionValue(g, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return ExecutorsKt.from((Executor) g);
            case 1:
                Object g2 = c.get(new QualifiedKey(LightweightQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(g2, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return ExecutorsKt.from((Executor) g2);
            case 2:
                Object g3 = c.get(new QualifiedKey(BlockingQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(g3, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return ExecutorsKt.from((Executor) g3);
            default:
                Object g4 = c.get(new QualifiedKey(LiteQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(g4, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return ExecutorsKt.from((Executor) g4);
        }
    }
}
