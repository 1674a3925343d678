package app.util.functional;

import androidx.lifecycle.Observer;

import h9.l_2;

import i9.d_2;
import i9.f_2;

public final class FunctionObserver implements Observer, d_2 {

    public final l_2 function;

    public FunctionObserver(l_2 function) {
        f_2.f(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    /**
     * Also equal to a LightAppListObserver, or any other Observer that is also a d_2, whose a()
     * matches this function.
     */
    @Override
    public final boolean equals(Object obj) {

        if ((obj instanceof Observer) && (obj instanceof d_2))
            return f_2.a(a(), ((d_2) obj).a());
        else
            return false;

    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }

    @Override
    public final l_2 a() {
        return function;
    }

}
