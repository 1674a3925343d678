package app.melrarex;

import h9.p_2;

import i9.Intrinsics;

import java.util.Comparator;

/**
 * Adapts a two-argument function into a Comparator. The function must return a Number, and its int
 * value is the comparison result.
 */
public final class FunctionComparator implements Comparator {
    public final p_2 function;

    public FunctionComparator(p_2 function) {
        this.function = function;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        p_2 function = this.function;
        Intrinsics.f(function, "$tmp0");
        return ((Number)function.invoke(obj, obj2)).intValue();
    }
}
