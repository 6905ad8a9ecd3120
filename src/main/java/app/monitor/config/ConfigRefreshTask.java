package app.monitor.config;

import java.util.concurrent.Callable;

/**
 * Scheduled by BeaconConfig.fetchConfig; each run fetches again, and that fetch schedules the next
 * run.
 */
public final class ConfigRefreshTask implements Callable
{
    public final BeaconConfig config;

    /**
     * Config
     * @param config    The config object
     */
    public ConfigRefreshTask(BeaconConfig config)
    {
        this.config = config;
    }

    /**
     * Fetch the config in a background thread
     * @return      Always null
     */
    @Override
    public Object call()
    {
        config.fetchConfig();
        return null;
    }
}
