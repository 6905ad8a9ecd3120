/*
 * Base for every beacon. On creation it snapshots the client's current view group, A/B test,
 * dimension values and pending named dimensions, and populate writes these into an EventBuilder.
 * Subclasses extend populate with their own payload and call applyDeferredDimensions before
 * reporting, which resolves pending dimension names to indexes through the loaded page
 * configuration. The default type is BATCH and the default duration is -1.
 */
package beacon2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import batchupload.BeaconType;
import batchupload.EventBuilder;
import app.monitor.config.BeaconConfig;
import app.monitor.config.ConfigDimension;
import app.monitor.config.ConfigPageParams;
import model.BeaconKind;
import sdk.ClientData;
import sdk.ClientState;
import sdk.Logger2;

public abstract class Beacon {
    /**
     * Indexed by configured dimension index; applyDeferredDimensions writes into it at that index.
     */
    public String[] dimensionValues = null;
    public boolean enabled = true;
    /**
     * Dimension name to String value, waiting for the page configuration to give each name an
     * index; entries are removed as they are handled.
     */
    public HashMap deferredDimensions = null;
    public final Date startTime = new Date();
    public String viewGroup = "";
    public String abTest = "";
    public boolean reported = false;

    public Beacon() {
        this.reported = false;
        // Runs from the constructor, so a subclass override executes before that subclass's own
        // field initializers.
        updateDimensions();
    }

    public BeaconKind getBeaconType() {
        return BeaconKind.BATCH;
    }

    public double getDuration() {
        return -1.0;
    }

    public void populate(EventBuilder event) {
        if (this.startTime != null) {
            event.timestamp = this.startTime.getTime();
        }

        // The kind's code is used as an index into BeaconType's constants; a code at or beyond
        // their count leaves event.type unchanged.
        if (getBeaconType().getCode() < BeaconType.values().length) {
            event.type = BeaconType.values()[getBeaconType().getCode()];
        }

        if (this.abTest != null &&
                this.abTest.length() > 0) {
            event.category = this.abTest;
        }

        if (this.viewGroup != null &&
                this.viewGroup.length() > 0) {
            event.name = this.viewGroup;
        }

        if (this.dimensionValues != null) {
            event.attributes = new ArrayList<>();

            for (int i = 0; i < this.dimensionValues.length; i++) {
                // Null or empty values become "" so each attribute position still matches its
                // dimension index.
                String dimValue = (this.dimensionValues[i] == null ||
                        this.dimensionValues[i].length() <= 0) ? "" : this.dimensionValues[i];

                event.attributes.add(dimValue);
            }
        }
    }

    public void updateDimensions() {
        if (null != ClientState.current) {
            Logger2.info("MPBeacon", "Updating dimensions on beacon: " + this.toString());

            ClientData c = ClientState.current;
            // The dimension array is cloned and the pending map copied, so later changes to the
            // client's lists do not reach beacons already created.
            this.viewGroup = c.viewGroup;
            this.abTest = c.abTest;
            this.dimensionValues = c.dimensionValues.clone();
            c = ClientState.current;
            this.deferredDimensions = new HashMap(c.deferredDimensions);
        }
    }

    public boolean applyDeferredDimensions() {
        boolean didApply = true;

        // Example: pending {plan=gold} with plan configured at index 2 sets dimensionValues[2] to
        // gold, empties the map and returns true. With no page configuration loaded the entries
        // stay in place, the result is false and a later call can still apply them.
        if (this.deferredDimensions != null &&
                !this.deferredDimensions.isEmpty()) {
            try {
                ConfigPageParams pageParams = BeaconConfig.getInstance().pageParams;

                if (pageParams != null) {
                    // We want to remove the string elements as they are used
                    Iterator<HashMap.Entry<String, Object>> it = this.deferredDimensions.entrySet().iterator();

                    while (it.hasNext()) {
                        Map.Entry<String, Object> entry = it.next();

                        String dimensionName = entry.getKey();
                        ConfigDimension dim = pageParams.getDimension(dimensionName);

                        if (dim != null) {
                            // Values are cast to String; a non-String value throws, the catch
                            // below logs it, and that entry and all later ones stay pending.
                            this.dimensionValues[dim.index] = (String) entry.getValue();
                        } else {
                            Logger2.warn("MPBeacon", "Dimension '" + dimensionName + "' not found in config, removing.");
                        }

                        // Names unknown to the configuration are removed as well as applied ones,
                        // so only entries the loop never reached keep the result false.
                        it.remove();
                    }
                }
            } catch (Exception ex) {
                Logger2.logFailure("MPBeacon", "Error applying deferred custom dimensions", ex);
            }

            // True only when every pending entry was consumed.
            didApply = this.deferredDimensions.isEmpty();
        }

        return didApply;
    }

}
