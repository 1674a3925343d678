/*
 * Adapts a Kotlin one-argument function to a LiveData Observer and hands each changed value
 * straight to it. Equality and hashing go by the wrapped function. Two adapters around the same
 * function are therefore equal, and so is any other Observer that is also a FunctionAdapter with
 * that function.
 */
package app.lightapp.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LightAppListObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public LightAppListObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {

        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter))
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        else
            return false;

    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }
}
