/*
 * Holds an inclusive range between two Integer endpoints ordered by a comparator, using the
 * natural comparator whenever none is given, as in of. The constructor rejects null endpoints and
 * swaps them when needed so that minimum never exceeds maximum; contains tests both bounds
 * inclusively, while hashCode and toString cache their results in transient fields.
 */
package ranges;

import java.io.Serializable;
import java.util.Comparator;

public final class IntRange2 implements Serializable {
    private static final long serialVersionUID = 1L;
    private final Comparator<Object> comparator;
    private final Object minimum;
    private final Object maximum;
    /**
     * Zero means not yet computed; being transient, it resets to 0 after deserialization and is
     * rebuilt on the next call.
     */
    public transient int hashCodeCache;
    public transient String toStringCache;

    private IntRange2(Object minimum, Object maximum, final Comparator<Object> comparator) {
        // Nulls are rejected before any comparison, since natural comparison would cast and
        // dereference them.
        if (minimum == null || maximum == null) {
            throw new IllegalArgumentException("Elements in a range must not be null: element1=" + minimum + ", element2=" + maximum);
        }
        if (comparator == null) {
            this.comparator = NaturalComparator.INSTANCE;
        } else {
            this.comparator = comparator;
        }
        // A result below 1 means minimum is at most maximum, so equal endpoints keep their order;
        // of(9, 3) fails the test and stores minimum 3, maximum 9.
        if (this.comparator.compare(minimum, maximum) < 1) {
            this.minimum = minimum;
            this.maximum = maximum;
        } else {
            this.minimum = maximum;
            this.maximum = minimum;
        }
    }

    /**
     * Passes a null comparator, so the constructor falls back to natural Integer ordering.
     */
    public static IntRange2 of(final Integer fromInclusive, final Integer toInclusive) {
        return new IntRange2(fromInclusive, toInclusive, null);
    }


    public final boolean contains(Integer element) {
        // A null element lies outside every range instead of reaching the comparator.
        if (element == null) {
            return false;
        }
        // Inclusive at both ends: for [3..9], contains(3) and contains(9) are true and
        // contains(10) is false.
        return comparator.compare(element, minimum) > -1 && comparator.compare(element, maximum) < 1;
    }




    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || obj.getClass() != IntRange2.class) {
            return false;
        }
        final IntRange2 range = (IntRange2) obj;
        // Only the endpoints are compared, with equals, and the comparator is ignored; of(9, 3)
        // equals of(3, 9) because both store 3 and 9.
        return minimum.equals(range.minimum) && maximum.equals(range.maximum);
    }

    @Override
    public final int hashCode() {
        int result = hashCodeCache;
        // A hash that computes to 0 is never cached, so it is recomputed, with the same result, on
        // every call.
        if (result == 0) {
            result = 17;
            result = result * 37 + IntRange2.class.hashCode();
            result = result * 37 + minimum.hashCode();
            result = result * 37 + maximum.hashCode();
            hashCodeCache = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        // Built once on first use, so of(3, 9) yields "[3..9]".
        if (toStringCache == null) {
            toStringCache = "[" + minimum + ".." + maximum + "]";
        }
        return toStringCache;
    }
}
