/*
 * Mutable min/max holder for a Threshold that starts empty or is seeded from an existing
 * Threshold; a null source leaves both bounds null.
 */
package batchupload;

import model.BaseConfig;

public final class ThresholdBuilder extends BaseConfig
{
    public Integer min;
    public Integer max;

    public ThresholdBuilder()
    {
    }

    public ThresholdBuilder(Threshold threshold)
    {
        super(threshold);
        if (threshold != null)
        {
            this.min = threshold.min;
            this.max = threshold.max;
        }
    }
}
