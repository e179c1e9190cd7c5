package app.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import tk.fennetro.minhasdespesas.Application;
import tk.fennetro.minhasdespesas.R;

/**
 * Function object whose behaviour is chosen by {@code kind}: Koin start-up,
 * the Android context module and a few small callbacks.
 */
public final class KoinConfigFunction extends W5.i implements V5.l_2 {

    /**
     * 0 starts Koin, 1 formats a collection element, 2 reports not_implemented, 3 and 4 call b()
     * on captured, any other value declares the context.
     */
    public final int kind;
    public final Object captured;

    /**
     * Defaults to kind 3 with e.f_2.a captured.
     */
    public KoinConfigFunction() {
        super(1);
        this.kind = 3;
        this.captured = e.f_2.a;
    }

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
                v6.a_2 koinApplication = (v6.a_2) p;
                Application androidContext = (Application) captured;
                g1.l_2 koin = koinApplication.a;
                A6.b_2 level = A6.b_2.INFO;
                if (((A3.b_2) koin.d).j(level)) {
                    ((A3.b_2) koin.d).k(level, "[init] declare Android Context");
                }
                // Kind 5 takes the default branch, which fills contextModule with the context
                // singleton.
                KoinConfigFunction contextDeclaration = new KoinConfigFunction(androidContext, 5);
                B6.a_2 contextModule = new B6.a_2(false);
                contextDeclaration.invoke(contextModule);
                // The context module is loaded before the logger is replaced and the app modules
                // are loaded.
                koin.R(W0.f_2.y(contextModule), true, false);

                // From here on Koin logs through a new logger at INFO level.
                A3.b_2 logger = new A6.a_2();
                logger.b = level;
                koin.d = logger;
                List modules = W0.f_2.y(M6.c_2.a);
                boolean print = ((A3.b_2) koin.d).j(level);
                boolean allowOverride = koinApplication.b;
                if (print) {
                    long start = System.nanoTime();
                    koin.R(modules, allowOverride, false);
                    // Nanoseconds to milliseconds: 2,500,000 ns gives 2.5 ms.
                    double duration = (System.nanoTime() - start) / 1E06;
                    // The count reported is the size of the definitions map after loading.
                    int count = ((ConcurrentHashMap) ((u4.f_2) koin.c).c).size();
                    ((A3.b_2) koin.d).e(level, "Koin started with " + count + " definitions in " + duration + " ms");
                } else {
                    koin.R(modules, allowOverride, false);
                }
                return K5.i.c;
            }
            case 1:
                // A collection that contains itself prints as a marker instead of recursing
                // without end.
                return p == (L5.d_2) captured ? "(this Collection)" : String.valueOf(p);
            case 2: {
                // The response is unused; only the not_implemented text is passed on.
                R3.y_2 response = (R3.y_2) p;
                U6.b_2 viewModel = (U6.b_2) captured;
                viewModel.e.j(viewModel.b.getString(R.string.not_implemented));
                return K5.i.c;
            }
            case 3:
                return ((V5.a_2) captured).b();
            case 4:
                ((l6.i) captured).b();
                return K5.i.c;
            default: {
                // Declares the Android context as a singleton of the module
                B6.a_2 module = (B6.a_2) p;
                Context context = (Context) captured;
                q6.a_2 definition = new q6.a_2(context);
                x6.c_2 singleton = x6.c_2.Singleton;
                // Registered under android.app.Application first; Context is added below as a
                // second type.
                W5.d_2 primaryType = W5.n_2.a(android.app.Application.class);
                D6.a_2 scopeQualifier = E6.a_2.c;
                x6.b_2 beanDefinition = new x6.b_2(scopeQualifier, primaryType, definition, singleton);
                z6.c_2 factory = new z6.c_2(beanDefinition);
                module.a(factory);
                if (module.a) {
                    module.c.add(factory);
                }
                W5.d_2 secondaryType = W5.n_2.a(Context.class);
                Collection types = (Collection) beanDefinition.e;
                // The type list is copied with room for one more entry and then replaced, not
                // changed in place.
                ArrayList list = new ArrayList<>(types.size() + 1);
                list.addAll(types);
                list.add(secondaryType);
                beanDefinition.e = list;
                // Mapping the Context key to the same factory lets lookups by Context resolve to
                // this single instance.
                String mapping = android.support.v4.media.session.a_2.u(secondaryType, null, scopeQualifier);
                module.d.put(mapping, factory);
                return K5.i.c;
            }
        }
    }

}
