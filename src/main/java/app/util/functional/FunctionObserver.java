/*
 * Wraps a Kotlin one-argument function as a LiveData Observer that passes every changed value to
 * it. Equality and hashing go by that function, so wrappers around one function are
 * interchangeable.
 */
package app.util.functional;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {

    public final Function1 function;

    public FunctionObserver(Function1 function) {
        // Rejects a null function up front, so onChanged, equals and hashCode always have a
        // function to use.
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    /**
     * Also equal to a LightAppListObserver, or any other Observer that is also a FunctionAdapter,
     * whose getFunctionDelegate() matches this function.
     */
    @Override
    public final boolean equals(Object obj) {

        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter))
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        else
            return false;

    }

    @Override
    public final int hashCode() {
        // Hashes the function alone, matching equals, so equal observers share a hash.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

}
