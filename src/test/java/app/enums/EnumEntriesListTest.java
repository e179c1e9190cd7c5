/*
 * Checks three helpers with plain JUnit: EnumEntriesList as a list over an enum's values() array,
 * the reflective handle ThrowableSuppressionMethod.addSuppressedMethod, and the messages thrown by
 * the Preconditions checks.
 */
package app.enums;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

import support.Preconditions;
import throwable.reflect.ThrowableSuppressionMethod;

public class EnumEntriesListTest {

    @Test
    public void listsTheEntriesAndFindsThemByOrdinal() {
        // TimeUnit has seven constants, NANOSECONDS through DAYS, so SECONDS sits at index 3.
        EnumEntriesList units = new EnumEntriesList(TimeUnit.values());
        assertEquals(7, units.size());
        assertEquals(TimeUnit.SECONDS, units.get(3));
        assertTrue(units.contains(TimeUnit.DAYS));
        assertEquals(3, units.indexOf(TimeUnit.SECONDS));
        // Each constant appears once, so the first and last index agree.
        assertEquals(3, units.lastIndexOf(TimeUnit.SECONDS));
        // Another enum's constant with the same ordinal is not an entry.
        assertFalse(units.contains(Thread.State.NEW));
        // Thread.State.NEW has ordinal 0, yet the lookup gives -1, and a String holding a
        // constant's name is not found either.
        assertEquals(-1, units.indexOf(Thread.State.NEW));
        assertEquals(-1, units.indexOf("SECONDS"));
        // Index 7 is one past the end, and the message gives both the index and the size.
        assertEquals("index: 7, size: 7",
                assertThrows(IndexOutOfBoundsException.class, () -> units.get(7)).getMessage());
    }

    @Test
    public void addSuppressedIsFoundAndWorks() throws Exception {
        Exception main = new Exception("main");
        Exception other = new Exception("other");
        // Invoking the Method on main with other records other as main's only suppressed
        // exception.
        ThrowableSuppressionMethod.addSuppressedMethod.invoke(main, other);
        assertArrayEquals(new Throwable[]{other}, main.getSuppressed());
    }

    @Test
    public void preconditionsRejectNullAndNonPositive() {
        Preconditions.requireNonNull("x", "value");
        Preconditions.requirePositive(1, "count");
        // The null check uses the given name alone as its message, while the positive check builds
        // it from the name and the rejected value: 0 gives "count > 0 required but it was 0".
        assertEquals("value", assertThrows(NullPointerException.class,
                () -> Preconditions.requireNonNull(null, "value")).getMessage());
        assertEquals("count > 0 required but it was 0", assertThrows(IllegalArgumentException.class,
                () -> Preconditions.requirePositive(0, "count")).getMessage());
    }
}
