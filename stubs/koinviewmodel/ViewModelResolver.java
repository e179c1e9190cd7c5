// Stands in for koin-android's resolveViewModel: 3.5.6 is served, but its resolveViewModel takes an androidx.lifecycle.viewmodel.CreationExtras, calls new ViewModelProvider(ViewModelStore, Factory, CreationExtras) and its KoinViewModelFactory implements only create(Class, CreationExtras), all lifecycle 2.5+; lifecycle-viewmodel 2.3.1 has none of them. Here the view model comes from the Koin scope through androidx's ViewModelProvider.
package koinviewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import org.koin.core.scope.Scope;

public final class ViewModelResolver {
    private ViewModelResolver() {
    }

    /**
     * The store keeps one instance per class; the first request builds it from the scope's definition.
     * extras stands for the creation extras, which lifecycle 2.3.1 lacks; Koin's definition needs none.
     */
    public static ViewModel resolveViewModel(KClass<? extends ViewModel> vmClass, ViewModelStore store, Object extras, Scope scope) {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return scope.get(JvmClassMappingKt.getKotlinClass(modelClass), null, null);
            }
        };
        return new ViewModelProvider(store, factory).get(JvmClassMappingKt.getJavaClass(vmClass));
    }
}
