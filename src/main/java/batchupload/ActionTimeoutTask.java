/*
 * TimerTask scheduled by BeaconCollector.restartActionTimeout. When it fires, it reads the
 * singleton's active action, and only if that action's settings state is TIMEOUT does it stop the
 * action with the timed-out flag set.
 */
package batchupload;

import app.monitor.config.ActionState;
import beacon2.ActionBeacon;
import common.Logger2;
import java.util.TimerTask;

public final class ActionTimeoutTask extends TimerTask
{
    private ActionTimeoutTask(BeaconCollector collector)
    {
    }

    /**
     * Both arguments are unused; run always goes through BeaconCollector.getInstance().
     */
    public ActionTimeoutTask(BeaconCollector collector, DeliveryRepository repository)
    {
        this(collector);
    }

    @Override
    public final void run()
    {
        ActionBeacon action = BeaconCollector.getInstance().activeAction;
        if (action != null && action.settings.state == ActionState.TIMEOUT)
        {
            Logger2.debug("ActionTimeoutTask", "Action timeout reached! Notifying MPBeaconCollector to stop the action.");
            BeaconCollector.getInstance().stopAction(true);
        }

    }
}
