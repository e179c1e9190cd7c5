/*
 * One Function1 class whose kind, fixed at construction, selects what is done with the argument p
 * and the captured object. Kind 0 starts Koin, 1 formats a collection element, 2 posts a
 * not-implemented message to a SyncViewModel, 3 runs a Function0 and 4 releases a Semaphore. Any
 * other kind declares an Android context in a Koin module. Kind 0 builds a kind-5 instance to
 * register the context before the app modules load.
 */
package app.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import org.koin.core.KoinApplication;
import org.koin.core.Koin;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;
import org.koin.core.logger.PrintLogger;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

import tk.fennetro.minhasdespesas.AppModule;
import tk.fennetro.minhasdespesas.Application;
import tk.fennetro.minhasdespesas.R;

/**
 * Function object whose behaviour is chosen by {@code kind}: Koin start-up,
 * the Android context module and a few small callbacks.
 */
public final class KoinConfigFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final int kind;
    /**
     * Its expected type depends on kind: Application, AbstractCollection, SyncViewModel,
     * Function0, Semaphore, or Context for any other kind.
     */
    public final Object captured;

    public KoinConfigFunction(Object captured, int kind) {
        super(1);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object p) {
        switch (kind) {
            case 0: {
                // Starts Koin with the Android context and the app modules
                KoinApplication koinApplication = (KoinApplication) p;
                Application androidContext = (Application) captured;
                Koin koin = koinApplication.getKoin();
                Level level = Level.INFO;
                // This check runs against the logger Koin already has; the PrintLogger set up
                // below affects only the messages after it.
                if (((Logger) koin.getLogger()).isAt(level)) {
                    ((Logger) koin.getLogger()).log(level, "[init] declare Android Context");
                }
                KoinConfigFunction contextDeclaration = new KoinConfigFunction(androidContext, 5);
                Module contextModule = new Module(false);
                contextDeclaration.invoke(contextModule);
                // Loaded before AppModule.module, with overriding allowed and no eager instance
                // creation; the later load also allows overriding.
                koin.loadModules(CollectionsKt.listOf(contextModule), true, false);

                Logger logger = new PrintLogger();
                logger.setLevel(level);
                koin.setupLogger(logger);
                List modules = CollectionsKt.listOf(AppModule.module);
                boolean print = ((Logger) koin.getLogger()).isAt(level);
                // KoinApplication keeps allowOverride private; it stays at its default, true.
                boolean allowOverride = true;
                if (print) {
                    long start = System.nanoTime();
                    koin.loadModules(modules, allowOverride, false);
                    // Nanoseconds divided by 1E06 give milliseconds as a double, so 2,500,000 ns
                    // is reported as 2.5 ms.
                    double duration = (System.nanoTime() - start) / 1E06;
                    // Counted after both loads, so the entries of the context module are included.
                    int count = koin.getInstanceRegistry().size();
                    ((Logger) koin.getLogger()).display(level, "Koin started with " + count + " definitions in " + duration + " ms");
                } else {
                    koin.loadModules(modules, allowOverride, false);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1:
                return p == (kotlin.collections.AbstractCollection) captured ? "(this Collection)" : String.valueOf(p);
            case 2: {
                // The response argument is ignored; every call posts the same localized
                // not_implemented message.
                Object response = p;
                viewmodels.SyncViewModel viewModel = (viewmodels.SyncViewModel) captured;
                viewModel.message.post(viewModel.context.getString(R.string.not_implemented));
                return kotlin.Unit.INSTANCE;
            }
            case 3:
                // Returns whatever the captured Function0 returns, so here the result is not
                // always Unit.
                return ((kotlin.jvm.functions.Function0) captured).invoke();
            case 4:
                ((kotlinx.coroutines.sync.Semaphore) captured).release();
                return kotlin.Unit.INSTANCE;
            default: {
                // Declares the Android context as a singleton of the module
                Module module = (Module) p;
                Context context = (Context) captured;
                q6.a_2 definition = new q6.a_2(context);
                Kind singleton = Kind.Singleton;
                kotlin.reflect.KClass primaryType = Reflection.getOrCreateKotlinClass(android.app.Application.class);
                Qualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                // Bound in the root scope with android.app.Application as primary type, no
                // qualifier and an empty secondary-type list that is extended below.
                BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, primaryType, null, definition, singleton, CollectionsKt.emptyList());
                SingleInstanceFactory factory = new SingleInstanceFactory(beanDefinition);
                module.indexPrimaryType(factory);
                // The Module(false) built by kind 0 is not created at start, so there the factory
                // is not queued as an eager instance.
                if (module.get_createdAtStart()) {
                    module.getEagerInstances().add(factory);
                }
                kotlin.reflect.KClass secondaryType = Reflection.getOrCreateKotlinClass(Context.class);
                Collection types = (Collection) beanDefinition.getSecondaryTypes();
                ArrayList list = new ArrayList<>(types.size() + 1);
                list.addAll(types);
                list.add(secondaryType);
                // The list is rebuilt with room for one more entry and Context appended, and then
                // a second mapping keyed on Context points at the same factory, so lookups by
                // Application or by Context return one singleton.
                beanDefinition.setSecondaryTypes(list);
                String mapping = BeanDefinitionKt.indexKey(secondaryType, null, scopeQualifier);
                module.getMappings().put(mapping, factory);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
