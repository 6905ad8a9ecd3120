/*
 * Represents one custom metric value, identified either by a configured index or by a name
 * resolved to an index through the page configuration. Every constructor ends in registerMetric,
 * which stores the index and the integer value and hands the beacon to BeaconCollector. When a
 * name cannot be resolved at creation the index stays -1, and applyDeferredDimensions retries the
 * lookup. populate sends the index and value as an IntRange2 in event.network.
 */
package beacon2;

import sdk.BeaconOptions;
import sdk.Logger2;

import batchupload.BeaconCollector;
import batchupload.EventBuilder;
import batchupload.IntRange2;
import batchupload.IntRangeBuilder;
import app.monitor.config.BeaconConfig;
import app.monitor.config.ConfigMetric;
import app.monitor.config.ConfigPageParams;
import model.BeaconKind;

public final class CustomMetricBeacon extends Beacon {
    public int value;
    /**
     * -1 means no index is known yet; applyDeferredDimensions retries the name lookup while it
     * holds.
     */
    public int metricIndex = -1;
    public String metricName;

    public CustomMetricBeacon(String name, Number value) {
        this(name, value, null);
    }

    public CustomMetricBeacon(String name, Number value, BeaconOptions options) {
        this.metricName = name;

        // look up the index by name
        ConfigMetric m = lookupMetric(name);
        if (m != null) {
            this.metricIndex = m.index;
        }

        // Passes the resolved index, or -1, to registerMetric, which assigns it again.
        registerMetric(this.metricIndex, value, options);
    }

    public CustomMetricBeacon(int metricIndex, Number value) {
        registerMetric(metricIndex, value, null);
    }

    public CustomMetricBeacon(int metricIndex, Number value, BeaconOptions options) {
        registerMetric(metricIndex, value, options);
    }

    /**
     * Returns null for an empty name, when no page configuration is loaded, or when the lookup
     * throws (logged). name must be non-null, because length() runs outside the try.
     */
    public static ConfigMetric lookupMetric(String name) {
        ConfigMetric metric = null;
        if (name.length() > 0) {
            try {
                ConfigPageParams pp = BeaconConfig.getInstance().pageParams;
                if (pp != null) {
                    metric = pp.getMetric(name);
                }
            } catch (Exception ex) {
                Logger2.logFailure("MPApiCustomMetricBeacon", "Getting metric from config failed.", ex);
            }
        }
        return metric;
    }

    // Beacon methods

    @Override
    public final BeaconKind getBeaconType() {
        return BeaconKind.API_CUSTOM_METRIC;
    }

    @Override
    public final void populate(EventBuilder event) {
        super.populate(event);
        IntRangeBuilder nb = new IntRangeBuilder();
        nb.max = metricIndex;
        // Index in max and value in min, as ActionBeacon also lays out the metrics it holds.
        nb.min = value;

        event.network = new IntRange2(nb, null);
    }

    @Override
    public final boolean applyDeferredDimensions() {
        boolean success = super.applyDeferredDimensions();
        if (!success) {
            return false;
        }

        // check if index needs to be looked up
        if (this.metricIndex == -1) {
            ConfigMetric m = lookupMetric(this.metricName);
            if (m != null) {
                this.metricIndex = m.index;
            }
        }
        // False while no index is known, which makes ActionBeacon.populate skip this metric with a
        // warning.
        return this.metricIndex >= 0;
    }

    public final void registerMetric(int metricIndex, Number value, BeaconOptions options) {
        // A null value ends construction without scheduling, leaving value at 0 and the beacon
        // unsent.
        if (value == null) {
            return;
        }
        this.metricIndex = metricIndex;
        // intValue truncates toward zero, e.g. 2.9 becomes 2.
        this.value = value.intValue();

        Logger2.info("MPApiCustomMetricBeacon",
                "Initialized metric beacon: index=" + metricIndex + ", value=" + value);

        // Scheduling comes last, so the collector receives a beacon whose index and value are
        // already set.
        BeaconCollector.getInstance().scheduleBeacon(this, options);
    }

}
