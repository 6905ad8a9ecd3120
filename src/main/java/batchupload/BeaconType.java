/*
 * Kinds of beacon, each tied to a fixed integer returned by getValue for the Valued interface. The
 * numbers run from 0 to 15 in declaration order, but getValue reads the stored number rather than
 * the enum position.
 */
package batchupload;

import model.Valued;

public enum BeaconType implements Valued
{
    PAGE_VIEW(0),
    MANUAL(1),
    SPA(2),
    SPA_HARD(3),
    XHR(4),
    CLICK(5),
    API(6),
    API_NETWORK_REQUEST(7),
    API_CUSTOM_METRIC(8),
    API_CUSTOM_TIMER(9),
    APP_LAUNCH(10),
    APP_INACTIVE(11),
    APP_ERROR(12),
    BATCH(13),
    AMP(14),
    APP_ACTION(15);

    private final int value;

    private BeaconType(int value)
    {
        this.value = value;
    }

    @Override
    public final int getValue()
    {
        return this.value;
    }
}
