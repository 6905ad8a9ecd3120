package beacon;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import beacon2.Beacon;

import batchupload.EventBuilder;
import batchupload.OptIn;
import batchupload.OptInBuilder;
import storage.PersistentStore;
import logging.Logger2;
import model.BeaconKind;

/**
 * Beacon representing a launch of the app.
 */
public final class AppLaunchBeacon extends Beacon {

    /**
     * Indicates if this is the first app launch
     */
    public boolean firstLaunch;

    /**
     * Creates this launch beacon and clears out the dimension values in this beacon.
     * @throws java.io.IOException Thrown when the property file cannot be read or written.
     */
    public AppLaunchBeacon() throws IOException {
        // Logged before the fields below are cleared.
        Logger2.debug("MPBeacon", "Clearing dimensions on beacon: " + toString());
        // A launch beacon carries no view group, A/B test or dimensions.
        viewGroup = "";
        abTest = "";
        this.dimensionValues = null;
        deferredDimensions = null;

        // Check for first app run via the stored install flag, creating the file if it is missing.
        File propertiesFile;
        try {
            // Any failure locating or creating the file leaves propertiesFile null, which skips
            // first-launch detection so firstLaunch stays false.
            final PersistentStore persistentStore = (PersistentStore) PersistentStore.getInstance();
            if (persistentStore != null) {
                propertiesFile = new File(persistentStore.directory, "MPulseData.properties");
                Logger2.debug("MPUtilities", "MPulse Data Plist file path: " + propertiesFile);
                // A missing file is seeded with the flag as false, so the check below treats this
                // launch as the first.
                if (!propertiesFile.exists()) {
                    try {
                        final Properties installData = new Properties();
                        installData.put("mpulse-install-beacon-sent", "false");
                        final FileOutputStream outStream = new FileOutputStream(propertiesFile);
                        try {
                            installData.store(outStream, null);
                        } finally {
                            outStream.close();
                        }
                        Logger2.debug("MPUtilities", "MPulseData.properties file write succeeded.");
                    } catch (Exception e) {
                        Logger2.error("MPUtilities", "MPulseData.properties file write failed.", e);
                        propertiesFile = null;
                    }
                }
            } else {
                propertiesFile = null;
            }
        } catch (Exception e) {
            Logger2.error("MPUtilities", "Reading MPulseData.properties exception.", e);
            propertiesFile = null;
        }
        if (propertiesFile != null) {
            // Load the property file.
            final Properties installData = new Properties();
            // Unlike the block above, read and write failures from here on propagate out of the
            // constructor as IOException.
            final FileInputStream inStream = new FileInputStream(propertiesFile);
            try {
                installData.load(inStream);
            } finally {
                inStream.close();
            }

            // Find out if we've been here before...
            final boolean installBeaconSent = Boolean.parseBoolean(installData.getProperty("mpulse-install-beacon-sent"));
            if (!installBeaconSent) {
                Logger2.debug("MPAppLaunchBeacon", "Detected first launch of this app.");

                // The flag is then stored as true, so later launches read it as sent and leave
                // firstLaunch false.
                firstLaunch = true;

                // Set the property to TRUE.
                installData.put("mpulse-install-beacon-sent", "true");

                // Save the updated property file to disk.
                final FileOutputStream outStream = new FileOutputStream(propertiesFile);
                try {
                    installData.store(outStream, null);
                } finally {
                    outStream.close();
                }
            }
        }

    }

    /**
     * Returns BeaconKind.APP_LAUNCH.
     */
    @Override
    public final BeaconKind getBeaconType() {
        return BeaconKind.APP_LAUNCH;
    }

    /**
     * Fills the event as the superclass does and sets the {@code optedOut}
     * property to whether this is the first launch of the app.
     */
    @Override
    public final void populate(EventBuilder eventBuilder) {

        super.populate(eventBuilder);

        final OptInBuilder builder_ = new OptInBuilder();
        // optedOut carries firstLaunch here, true only on the launch that found the flag unsent.
        builder_.optedOut = firstLaunch;
        // Replaces any optIn the superclass populate set.
        eventBuilder.optIn = new OptIn(builder_, null);

    }

}
