/*
 * Static helpers over arrays, sets and iterables: viewing, joining, copying, filling, filtering
 * and picking single elements. The copy helpers hand range checks to System.arraycopy or
 * Arrays.copyOfRange, which throw on bad bounds.
 */
package util.collections;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.internal.Symbol;

public class ArrayExtensionsKt {
    public static final List asList2(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // Arrays.asList returns a fixed-size view backed by the array, so set writes through to it
        // and add or remove throw UnsupportedOperationException.
        List list = Arrays.asList(array);
        Intrinsics.checkNotNullExpressionValue(list, "asList(this)");
        return list;
    }

    /**
     * Writes ", " before every element except the first, so ["a", 2] gives "a, 2" and an empty
     * array gives "".
     */
    public static String joinToString(Object[] array) throws IOException {
        StringBuilder builder = new StringBuilder();
        Appendable appendable = (Appendable)builder;
        appendable.append((CharSequence)"");
        int count = 0;

        for (Object element : array) {
            ++count;
            if (count > 1) {
                appendable.append((CharSequence)", ");
            }

            StringsKt.appendElement(builder, element, null);
        }

        appendable.append((CharSequence)"");
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "joinTo(StringBuilder(), …ed, transform).toString()");
        return result;
    }

    /**
     * Used as a capacity hint: the real size for a Collection, otherwise 10 because the length
     * cannot be known without iterating.
     */
    public static final int collectionSizeOrDefault(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        int size;
        boolean isCollection = (iterable instanceof Collection);
        size = 10;
        if (isCollection) {
            size = ((Collection) iterable).size();
        }

        return size;
    }

    /**
     * Copies endIndex - startIndex bytes. Note destinationOffset comes second here, not after
     * destination as in copyArrayInto.
     */
    public static final void copyBytesInto(byte[] source, int destinationOffset, byte[] destination, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static final void copyArrayInto(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    // Bits of mask select the default values for the omitted arguments.
    public static void copyArrayIntoDefaults(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask) {
        // Each set bit replaces the passed value: 2 sets the offset to 0, 4 sets the start to 0, 8
        // sets the end to source.length. Mask 14 copies the whole source to index 0.
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }

        if ((mask & 4) != 0) {
            startIndex = 0;
        }

        if ((mask & 8) != 0) {
            endIndex = source.length;
        }

        copyArrayInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static final byte[] copyOfRangeBytes(byte[] bytes, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        // Checked first because Arrays.copyOfRange alone would pad with zeros when toIndex exceeds
        // the length instead of failing.
        ArraysKt.copyOfRangeToIndexCheck(toIndex, bytes.length);
        byte[] copy = Arrays.copyOfRange(bytes, fromIndex, toIndex);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOfRange(this, fromIndex, toIndex)");
        return copy;
    }

    public static final void fillNulls(Object[] array, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        Arrays.fill(array, fromIndex, toIndex, null);
    }

    /**
     * Overwrites every slot from 0 to the end with the same value.
     */
    public static void fillWith(Object[] array, Symbol value) {
        int length = array.length;
        Intrinsics.checkNotNullParameter(array, "<this>");
        Arrays.fill(array, 0, length, value);
    }

    /**
     * Keeps the non-null elements in their original order. An all-null or empty array yields an
     * empty list.
     */
    public static final ArrayList filterNotNull(Object[] array) {
        ArrayList result = new ArrayList();

        for (Object element : array) {
            if(element != null) {
                result.add(element);
            }
        }

        return result;
    }

    /**
     * Returns a new set and leaves the input untouched. An element already present is not
     * duplicated and keeps its old position; otherwise it goes last. The capacity is sized for
     * size + 1 entries.
     */
    public static final LinkedHashSet plusElement(Set set, Object element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        LinkedHashSet result = new LinkedHashSet(MapsKt.mapCapacity(set.size() + 1));
        result.addAll((Collection)set);
        result.add((Object)element);
        return result;
    }

    /**
     * Succeeds only for exactly one element. Empty input throws NoSuchElementException; two or
     * more throw IllegalArgumentException.
     */
    public static final char singleChar(char[] chars) {
        Intrinsics.checkNotNullParameter(chars, "<this>");
        int length = chars.length;
        if (length == 0) {
            throw new NoSuchElementException("Array is empty.");
        } else {
            if (length == 1) {
                return chars[0];
            } else {
                throw new IllegalArgumentException("Array has more than one element.");
            }
        }
    }
}
