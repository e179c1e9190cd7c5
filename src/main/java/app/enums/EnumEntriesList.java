/*
 * Answers list queries over an enum's constants in constant time, using each constant's ordinal as
 * its index instead of scanning. It requires entries[i].ordinal() to equal i for every i, as in an
 * enum's values() array.
 */
package app.enums;

import java.io.Serializable;

import kotlin.collections.AbstractList;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;

/**
 * A wrapper over an array of enum constants that implements a [List] interface.
 * The elements of the list are enum entries themselves.
 */
public final class EnumEntriesList extends AbstractList implements EnumEntries, Serializable {

    /**
     * Indexed by ordinal and held by reference, not copied.
     */
    public final Enum[] entries;

    public EnumEntriesList(Enum[] entries) {
        super();
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }

    @Override
    public final boolean contains(Object element) {
        // Example: for entries {A, B, C}, B has ordinal 1 and entries[1] is B, so the result is
        // true. A constant of another enum with ordinal 1 fails the identity check, and an ordinal
        // of 7 is out of range, giving false.
        if (!(element instanceof Enum r)) return false;
        Enum entry = r;
        Intrinsics.checkNotNullParameter(entry, "element");
        int ordinal = entry.ordinal();
        return (ordinal >= 0 && ordinal <= entries.length - 1 ? entries[ordinal] : null) == entry;
    }

    @Override
    public final int getSize() {
        return entries.length;
    }

    @Override
    public final Object get(int index) {
        Enum[] entries = this.entries;
        int size = entries.length;
        if (index < 0 || index >= size) {
            // For index 5 with three entries, the message reads "index: 5, size: 3".
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return entries[index];
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum r)) return -1;
        Enum entry = r;
        Intrinsics.checkNotNullParameter(entry, "element");
        int ordinal = entry.ordinal();
        // Returns the ordinal itself on a match, or -1 for a constant of another enum.
        return (ordinal >= 0 && ordinal <= entries.length - 1 ? entries[ordinal] : null) == entry ? ordinal : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) return -1;
        // Only the slot at the element's ordinal can match, so the last index equals the first.
        return indexOf((Enum<?>) element);
    }
}
