/*
 * Immutable pair of a position and a value, with equality based on both.
 */
package util.collections;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedValue<T> {
    public final int index;
    public final T value;

    @Override
    public final String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ')';
    }

    public IndexedValue(int index, T value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares index first and only then the values. Null values are allowed, so two null
        // values at the same index are equal.
        if (this == other) {
            return true;
        } else if (!(other instanceof IndexedValue)) {
            return false;
        } else {
            IndexedValue otherValue = (IndexedValue)other;
            if (this.index != otherValue.index) {
                return false;
            } else {
                return Intrinsics.areEqual(this.value, otherValue.value);
            }
        }
    }

    @Override
    public final int hashCode() {
        int index = this.index;
        Object value = this.value;
        // Combines the two as index * 31 plus the value hash, with null counting as 0. Index 2
        // with a value hashing to 5 gives 67.
        int valueHash = value == null ? 0 : value.hashCode();
        return index * 31 + valueHash;
    }
}
