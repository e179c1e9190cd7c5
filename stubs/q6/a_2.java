// Stands in for koin-android's androidContext definition: in the served 3.5.6 it is a non-public lambda (KoinExtKt$androidContext$1$1), and koin-android stays off the class path because its view-model lookup needs lifecycle 2.5+ (see koinviewmodel.ViewModelResolver). It yields the Android context it was given.
package q6;

import android.content.Context;

import kotlin.jvm.functions.Function2;

public final class a_2 implements Function2<Object, Object, Context> {
    private final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    @Override
    public Context invoke(Object scope, Object parameters) {
        return context;
    }
}
