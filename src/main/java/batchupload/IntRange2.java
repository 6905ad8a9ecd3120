/*
 * Immutable min/max pair built from an IntRangeBuilder. equals and hashCode cover both bounds, and
 * the hash is cached in the inherited cachedHash field.
 */
package batchupload;

import model.BaseBean;

public final class IntRange2 extends BaseBean
{
    public final Integer min;
    public final Integer max;

    public IntRange2(IntRangeBuilder builder, AccessMarker marker)
    {
        this(builder);
    }

    private IntRange2(IntRangeBuilder builder)
    {
        super(builder);
        this.min = builder.min;
        this.max = builder.max;
    }

    /**
     * Identity returns true at once. Otherwise the other object must be an IntRange2 whose min and
     * max both match under objectsEqual.
     */
    @Override
    public final boolean equals(Object other)
    {
        boolean result = false;
        if (other != this)
        {
            if (!(other instanceof IntRange2))
            {
                return false;
            }

            IntRange2 range = (IntRange2)other;
            if (!objectsEqual(this.min, range.min) || !objectsEqual(this.max, range.max))
            {
                return false;
            }

            result = true;
        }
        else
        {
            result = true;
        }

        return result;
    }

    /**
     * The hash is 37 times min's hash plus max's hash, with null counting as 0: min 2 and max 5
     * give 79. Because 0 marks the cache as empty, a result of 0, as with two null bounds, is
     * recalculated on every call.
     */
    @Override
    public final int hashCode()
    {
        int hash = this.cachedHash;
        if (hash == 0)
        {
            int computed = 37 * (this.min != null ? this.min.hashCode() : 0) + (this.max != null ? this.max.hashCode() : 0);
            this.cachedHash = computed;
            hash = computed;
        }

        return hash;
    }
}
