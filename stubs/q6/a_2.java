// Stands in for koin-android's androidContext definition (koin-android is not served): it yields the Android context it was given.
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
