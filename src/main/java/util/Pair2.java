/*
 * Immutable pair of two possibly null values with value-based equals and hashCode, so instances
 * can act as map keys when both parts can.
 */
package util;

import androidx.core.util.ObjectsCompat;

public final class Pair2<F, S> {
    public final F first;

    public final S second;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2 pair2 = (Pair2) obj;
        // A null or non-Pair2 argument gives false; otherwise type parameters are ignored, and
        // null parts compare equal through ObjectsCompat.
        return ObjectsCompat.equals(pair2.first, this.first) && ObjectsCompat.equals(pair2.second, this.second);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Pair{");
        sb.append(this.first);
        sb.append(" ");
        sb.append(this.second);
        sb.append("}");
        return sb.toString();
    }

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int hashCode() {
        F first = this.first;
        int hashCode = first == null ? 0 : first.hashCode();
        S second = this.second;
        // XOR of both hashes with null counted as 0; swapping first and second gives the same
        // hash, and parts with equal hashes give 0.
        return hashCode ^ (second != null ? second.hashCode() : 0);
    }
}
