package app.lightapp.ui;

import androidx.lifecycle.Observer;

import h9.l_2;

import i9.d_2;
import i9.f_2;

public final class LightAppListObserver implements Observer, d_2 {
    public final l_2 function;

    public LightAppListObserver(l_2 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {

        // Equality depends only on the wrapped function, and hashCode agrees with it. A null
        // function makes hashCode throw NullPointerException.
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
