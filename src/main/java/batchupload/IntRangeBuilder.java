/*
 * Mutable min/max holder that starts empty or is seeded from an IntRange2; a null source leaves
 * both bounds null.
 */
package batchupload;

import model.BaseConfig;

public final class IntRangeBuilder extends BaseConfig
{
    public Integer min;
    public Integer max;

    public IntRangeBuilder()
    {
    }

    public IntRangeBuilder(IntRange2 range)
    {
        super(range);
        if (range != null)
        {
            this.min = range.min;
            this.max = range.max;
        }
    }
}
