package ranges;

import java.util.Comparator;

/**
 * Single-constant enum, so the JVM guarantees exactly one shared instance.
 */
public enum NaturalComparator implements Comparator {
    INSTANCE;

    /**
     * Compares two objects, which are assumed to implement {@link Comparable}.
     *
     * @param left The left-hand side object
     * @param right The right-hand side object
     * @return a negative integer, zero, or a positive integer as the left object is less than, equal to,
     *     or greater than the right object
     */
    @Override
    public final int compare(final Object left, final Object right) {
        // Throws ClassCastException if left is not Comparable, and NullPointerException if left is
        // null.
        return ((Comparable<Object>) left).compareTo(right);
    }
}
