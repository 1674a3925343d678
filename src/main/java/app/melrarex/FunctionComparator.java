/*
 * Adapts a two-argument Kotlin function to Comparator, using the Number the function returns,
 * truncated by intValue, as the comparison result.
 */
package app.melrarex;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
    public final Function2 function;

    public FunctionComparator(Function2 function) {
        this.function = function;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Function2 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // A result that is not a Number throws ClassCastException.
        return ((Number)function.invoke(obj, obj2)).intValue();
    }
}
