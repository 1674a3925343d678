/*
 * Immutable value pairing a cleaning State with a RubbishItem list, with value equality, hashing,
 * a text form and a masked copy. The defaults are State.None and an empty list.
 */
package rubbish;

import com.drarotia.launcher.main.rubbish.RubbishItem;
import com.drarotia.launcher.main.rubbish.State;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RubbishClearState {
    public final List<RubbishItem> data;
    public final State state;

    @Override
    public final String toString() {
        StringBuilder t = new StringBuilder("RubbishClearState(state=");
        t.append(state);
        t.append(", data=");
        t.append(data);
        t.append(')');
        return t.toString();
    }

    public RubbishClearState() {this(0);}

    /**
     * The int argument is ignored, and each call gets its own new empty ArrayList.
     */
    public RubbishClearState(int i) {this(State.None, new ArrayList());}

    public RubbishClearState(State state, List<? extends RubbishItem> list) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(list, "data");
        this.state = state;
        // The list is stored as given without copying, so later changes by the caller show through
        // here.
        this.data = (List<RubbishItem>) list;
    }

    // Bit 1 of mask keeps the current state, bit 2 keeps the current data.
    public static RubbishClearState copy$default(RubbishClearState source, State state, List list, int mask) {
        if ((mask & 1) != 0) {
            state = source.state;
        }
        if ((mask & 2) != 0) {
            list = source.data;
        }
        // Values whose mask bit is clear come from the arguments and must be non-null. For
        // example, mask 1 with a new list keeps the state and replaces the data.
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(list, "data");
        return new RubbishClearState(state, list);
    }

    @Override
    public final boolean equals(Object obj) {if (this == obj) {return true;}
    if (!(obj instanceof RubbishClearState)) {return false;}
    RubbishClearState spaceCleanerState = (RubbishClearState) obj;
    // State is compared by identity, and data by null-safe equals.
    if (state != spaceCleanerState.state) {return false;} if (!Intrinsics.areEqual(data, spaceCleanerState.data)) {return false;} return true;}

    @Override
    public final int hashCode() {
        // Computes 31 times the state hash plus the data hash, so equal values hash alike.
        return data.hashCode() + (state.hashCode() * 31);
    }
}
