package beacon;

import java.net.URL;

import beacon2.Beacon;

import batchupload.ActionData;
import batchupload.ActionDataBuilder;
import batchupload.EventBuilder;
import logging.Logger2;
import model.BeaconKind;

/**
 * Beacon for a single API network request.
 */
public final class NetworkRequestBeacon extends Beacon {

    /**
     * The request URL in external form.
     */
    public String url;

    /**
     * Error message of the request; always empty here.
     */
    public final String errorMessage;

    /**
     * Creates a beacon for a single network request.
     * @param in_url The original request URL.
     */
    public NetworkRequestBeacon(URL in_url) {
        // Throws NullPointerException when in_url is null; the URL is kept only as its string
        // form.
        url = in_url.toExternalForm();
        errorMessage = "";
        // Logged after both fields are set, since toString reads url and errorMessage.
        Logger2.debug("MPApiNetworkRequestBeacon", "Initialized network beacon: " + this);
    }

    /**
     * Returns API_NETWORK_REQUEST. Documented by superclass.
     */
    @Override
    public final BeaconKind getBeaconType() {
        return BeaconKind.API_NETWORK_REQUEST;
    }

    /**
     * Returns zero. Documented by superclass.
     */
    @Override
    public final double getDuration() {
        return 0;
    }

    /**
     * Sets the label of the event's page data to the request URL. Documentation by superclass.
     */
    @Override
    public final void populate(EventBuilder eventBuilder) {

        super.populate(eventBuilder);

        long long0 = 0;
        // The response code is always 0 for this beacon.
        int response = (int) long0;

        ActionDataBuilder builder = new ActionDataBuilder();
        builder.code = response;
        String str = url;
        // url is public and not final, so it may be null by now; the label is then left unset.
        if (str != null) {
            builder.label = str;
        }
        // Assigned after super.populate, so any page data the superclass set is replaced.
        eventBuilder.page = new ActionData(builder, null);
        return;

    }

    /**
     * Formatted to show the values of each of the properties.
     */
    @Override
    public final String toString() {
        String str6 = errorMessage;
        long long0 = 0;
        // Duration, errorCode and contentSize always print as 0, matching getDuration and
        // populate.
        String str_0 = "[MPApiNetworkRequestBeacon: URL='" + url + "', duration=" + String.valueOf(0) + ", timeStamp=" + startTime + ", errorCode=" + String.valueOf(long0) + ", errorMessage='" + str6 + "', contentSize=" + String.valueOf(0L) + "]";
        return str_0;
    }

}
