/*
 * Immutable min/max pair built from a ThresholdBuilder. It equals another Threshold only when both
 * bounds match under objectsEqual; an IntRange2 with the same bounds is never equal, because of
 * the instanceof check.
 */
package batchupload;

import model.BaseBean;

public final class Threshold extends BaseBean
{
    public final Integer min;
    public final Integer max;

    public Threshold(ThresholdBuilder builder, AccessMarker marker)
    {
        this(builder);
    }

    private Threshold(ThresholdBuilder builder)
    {
        super(builder);
        this.min = builder.min;
        this.max = builder.max;
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean result = false;
        if (other != this)
        {
            if (!(other instanceof Threshold))
            {
                return false;
            }

            Threshold threshold = (Threshold)other;
            if (!objectsEqual(this.min, threshold.min) || !objectsEqual(this.max, threshold.max))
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
     * The hash is 37 times min's hash plus max's hash, with null counting as 0: min 10 and max 20
     * give 390. A result of 0 is recomputed on each call, since 0 marks the cache as empty.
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
