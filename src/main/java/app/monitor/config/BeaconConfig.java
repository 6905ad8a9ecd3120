/*
 * Holds the process-wide monitoring configuration that a remote server supplies, and keeps it
 * fresh. getInstance lazily creates the single instance. Its constructor builds the config URL and
 * runs fetchConfig when a base URL and a non-empty API key are set. fetchConfig runs a
 * ConfigFetchTask on a short-lived executor and parses the returned JSON into beacon settings,
 * page params and URL patterns. It then enables or disables beacons and schedules a
 * ConfigRefreshTask on the single-thread scheduler, which calls fetchConfig again, so refreshes
 * chain one after another. The XHR mode setters and each successful fetch rebuild the filters in
 * pendingEvents from pageParams.
 */
package app.monitor.config;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import common.EventBus;
import common.Logger;
import filter.FilterManager;
import lombok.SneakyThrows;
import session.SessionManager;

public final class BeaconConfig
{
    /**
     * Written only by getInstance, under instanceLock, once the constructor has returned.
     */
    public static BeaconConfig instance;
    public static final Object instanceLock = new Object();

     
    /** A flag for stripping query string data during data collection */
    public boolean stripQueryString = false;

    /** When set, the config can't change stripQueryString */
    public final boolean stripQueryDisabled;

    /** When cleared, no config is fetched */
    public final boolean fetchEnabled;

    public URL baseUrl;
    public URL configUrl;
    public URL beaconUrl;

    public String apiKey;
    public double beaconIntervalSeconds;
    public double sessionExpiry;
    public String platform = "java";

    /**
     * Volatile because it is written from the fetch executor and the scheduler thread as well as
     * the calling thread.
     */
    public volatile boolean beaconsEnabled;
    /**
     * Seconds until the next fetchConfig. It is 300 by default, 60 after disableBeacons, or the
     * response's max-age when that is positive, and a value of exactly 60 is reset to 300 after a
     * successful apply.
     */
    public int refreshIntervalSeconds;

    public ArrayList urlPatterns;
    public ConfigPageParams pageParams;

    public XhrMode xhrMode;
    /**
     * Set by the three mode setters and never cleared here. Once true, each later fetch passes it
     * as xhrLocked, so ConfigPageParams keeps the current xhrMode instead of reading the server's
     * "xhr" key.
     */
    public boolean xhrOverridden;

    public FilterManager pendingEvents;
    
    /**
     * A single thread, so scheduled refreshes run one at a time.
     */
    public final ScheduledExecutorService scheduler;

    /**
     * Creates the instance and fetches the config if a base url and an api key are set
     */
    private BeaconConfig()
    {
        this.stripQueryDisabled = false;
        this.xhrOverridden = false;
        this.beaconsEnabled = false;
        this.refreshIntervalSeconds = 300;
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
        this.fetchEnabled = true;
        this.beaconIntervalSeconds = 60d;

        this.pendingEvents = new FilterManager();

        // Without both a base URL and a non-empty key, no fetch or refresh is scheduled and
        // beacons stay off.
        if (this.baseUrl == null || this.apiKey == null || this.apiKey.length() == 0)
        {
            this.beaconsEnabled = false;
            return;
        }

        this.buildConfigUrl();

        this.fetchConfig();
    }

    /**
     * Reads the max-age value from the Cache-Control header
     * @param headerFields  URL HTTP response
     * @return              cache value if found, else 0
     */
    public static int parseMaxAge(Map headerFields) {
        // Stays 0 when the header is absent or empty or has no max-age, which ConfigFetchTask
        // reads as "keep the current interval".
        int cacheValue = 0;
        List cacheControl = (List)headerFields.get("Cache-Control");
        if ((cacheControl != null) && (cacheControl.size() > 0)) {
            Iterator it = cacheControl.listIterator();
            while (it.hasNext()) {
                String field = (String)it.next();
                if (field != null && field.contains("max-age")) {
                    String[] tokens = field.split(",");
                    for (String t : tokens) {
                        if (t.contains("max-age")) {
                            String[] value = t.split("=");
                            // For example, "public, max-age=600" splits into "public" and "
                            // max-age=600", then on "=" into " max-age" and "600", giving 600. The
                            // break leaves only the token loop, so a later header entry with
                            // max-age overrides this one.
                            cacheValue = Integer.parseInt(value[1]);
                            Logger.debug("MPConfig", "Found Max-Age flag: " + cacheValue);
                            break;
                        }
                    }
                }
            }
        }

        return cacheValue;
    }

    /**
     * Gets the shared instance of BeaconConfig
     * @return instance
     */
    public static BeaconConfig getInstance()
    {
        synchronized (instanceLock)
        {
            if (instance == null)
            {
                instance = new BeaconConfig();
            }

            return instance;
        }
    }

    /**
     * This will build the config url and add the correct url parameters.
     */
    @SneakyThrows
    public void buildConfigUrl()
    {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(this.baseUrl);
        // A base URL that already carries a "?delay=" query gets the key as an extra "&" parameter
        // rather than a second query string. For example, base ".../cfg" with key "k" gives
        // ".../cfg?key=k&v=...&l=java".
        boolean hasParams = urlBuilder.toString().contains("?delay=");
        urlBuilder.append(hasParams ? "&key=" : "?key=");
        urlBuilder.append(this.apiKey);
        urlBuilder.append("&v=2.6.3&l=");
        urlBuilder.append(this.platform);

        SessionManager sessionManager = SessionManager.getInstance();
        // The session id is appended only once SessionManager has one; fetchConfig rebuilds the
        // URL after a successful apply so later refreshes pick it up.
        if(sessionManager.hasSessionId)
        {
            urlBuilder.append("&si=");
            urlBuilder.append(sessionManager.sessionId);
        }

        this.configUrl = new URL(urlBuilder.toString());
        Logger.debug("MPConfig", "Config URL: " + urlBuilder);
    }

    /**
     * Sets the XHR mode to "none" and re-applies the page params.
     */
    public void setNoneMode()
    {
		// Both filter lists are replaced before applyPageParams so filters built under the
		// previous mode don't carry over; setMatchMode, setAllMode and fetchConfig keep the same
		// order.
		this.pendingEvents.pendingFilters = new ArrayList<>();
		this.pendingEvents.activeFilters = new ArrayList<>();
        
        this.xhrMode = XhrMode.NONE;
        // With no page params yet, only the mode is stored; the next fetch builds page params that
        // keep it because xhrOverridden is set.
        if(this.pageParams != null)
        {
            this.pageParams.xhrMode = XhrMode.NONE;
            this.pendingEvents.applyPageParams(this.pageParams);
        }
        
        this.xhrOverridden = true;
    }

    /**
     * Sets the XHR mode to "match" and re-applies the page params.
     */
    public void setMatchMode()
    {
        this.pendingEvents.pendingFilters = new ArrayList<>();
		this.pendingEvents.activeFilters = new ArrayList<>();
        
        this.xhrMode = XhrMode.MATCH;
        if(this.pageParams != null)
        {
            this.pageParams.xhrMode = XhrMode.MATCH;
            this.pendingEvents.applyPageParams(this.pageParams);
        }
        
        this.xhrOverridden = true;
    }

    /**
     * Sets the XHR mode to "all" and re-applies the page params.
     */
    public void setAllMode()
    {
        this.pendingEvents.pendingFilters = new ArrayList<>();
		this.pendingEvents.activeFilters = new ArrayList<>();
        
        this.xhrMode = XhrMode.ALL;
        if(this.pageParams != null)
        {
            this.pageParams.xhrMode = XhrMode.ALL;
            this.pendingEvents.applyPageParams(this.pageParams);
        }
        
        this.xhrOverridden = true;
    }

    /**
     * Disables beaconing and shortens the refresh interval so the config is retried sooner.
     */
    public void disableBeacons()
    {
        // The 60-second retry interval is undone by fetchConfig, which restores 300 after the next
        // successful apply.
        this.beaconsEnabled = false;

        // Set refresh interval to retry
        this.refreshIntervalSeconds = 60;
        Logger.debug("MPConfig", "ConfigRefresh Interval: " + this.refreshIntervalSeconds);

        Logger.debug("MPConfig", "Beacons disabled");
    }

    /**
     * Fetches the config, applies it and schedules the next refresh.
     */
    @SneakyThrows
    public void fetchConfig()
    {
        String urlContent = null;

        // The label lets parse failures jump straight to scheduling the next refresh with break
        // fetch.
        fetch:
        {
            if(this.fetchEnabled)
            {
                // A fresh executor is used per fetch. task.get waits up to 30 seconds, and a
                // timeout or task failure leaves urlContent null, which falls into the
                // empty-config branch below.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Future<String> task = executor.submit(new ConfigFetchTask(this, this.configUrl));
                try
                {
                    urlContent = task.get(30, TimeUnit.SECONDS);
                }
                catch(Exception e)
                {
                    Logger.warnWithCause("MPConfig", "Fetching config failed", e);
                }

                // Shutting down and then waiting 10 seconds lets a slow request finish;
                // shutdownNow interrupts it if it is still running, and the interrupt flag is
                // restored for the caller.
                executor.shutdown();
                try
                {
                    executor.awaitTermination(10, TimeUnit.SECONDS);
                }
                catch(InterruptedException e)
                {
                    Logger.warnWithCause("MPConfig", "Waiting for executor termination interrupted.", e);
                    Thread.currentThread().interrupt();
                }
                if(!executor.isTerminated()) executor.shutdownNow();

                // Posted after every fetch attempt, whether it succeeded or not.
                EventBus.instance.post(null, "ConfigGetRequestComplete");
                
                Logger.debug("MPConfig", "Response received: " + urlContent);
                		
                if (this.pendingEvents == null) this.pendingEvents = new FilterManager();

                if (urlContent != null && urlContent.length() > 0)
                {
                    JSONObject parsedConfig;

                    try
                    {
                        parsedConfig = new JSONObject(urlContent);

                        // org.json's get throws for a missing key, so a config without beacon_url
                        // reaches the catch below and disables beacons.
                        if (parsedConfig.get("beacon_url") == null)
                        {
                            // Bad config
                            Logger.error("MPConfig", "Invalid Config JSON received: " + urlContent);

                            this.disableBeacons();
                            break fetch;
                        }
                    }
                    catch(Exception e)
                    {
                        Logger.warnWithCause("MPConfig", "Error parsing Config JSON: " + urlContent, e);

                        this.disableBeacons();
                        break fetch;
                    }

                    try
                    {
                    // Throws if "h.cr" is missing
                    parsedConfig.get("h.cr").toString();

                    // Parse the beacon interval, defaulting to 60s if not provided.
                    try
                    {
                        // getInt reads the value as an int; a value of 0 or below is caught by the
                        // check below and becomes 60.
                        this.beaconIntervalSeconds = parsedConfig.has("beacon_interval") ? parsedConfig.getInt("beacon_interval") : 60d;
                    }
                    catch(Exception e)
                    {
                        Logger.warnWithCause("MPConfig", "Error parsing Config beacon interval: " + urlContent, e);
                        this.beaconIntervalSeconds = 60d;
                    }

                    // Intervals below one second fall back to 60s.
                    if(this.beaconIntervalSeconds < 1)
                    {
                        this.beaconIntervalSeconds = 60d;
                    }

                    // RT, session_exp, PageParams, urlPatterns and session_id are required. A
                    // missing one disables beacons, and the next refresh is still scheduled.
                    JSONObject rt = parsedConfig.getJSONObject("RT");
                    // Settings applied before a failing step stay applied. For example, a missing
                    // PageParams still leaves the new sessionExpiry and beaconUrl in place while
                    // beacons are disabled.
                    this.sessionExpiry = rt.getDouble("session_exp");

                    // Only build the beacon url if none is set yet
                    if(this.beaconUrl == null)
                    {
                        // Because beaconUrl is built only while it is null, later configs with a
                        // different beacon_url leave it unchanged.
                        String rawBeaconUrl = parsedConfig.get("beacon_url").toString();
                        if (this.configUrl != null)
                        {
                            // plug in the scheme from configUrl
                            int index = this.configUrl.toString().indexOf("//");
                            String scheme = this.configUrl.toString().substring(0, index);
                            this.beaconUrl = new URL(new StringBuilder(scheme).append(rawBeaconUrl.replace("\"", "")).append("batch").toString());
                        }

                        Logger.debug("MPConfig", "Beacon URL: " + this.beaconUrl);
                    }

                    // The server may change stripQueryString only while stripQueryDisabled is
                    // false and the key is present; otherwise the previous value is kept.
                    if (!this.stripQueryDisabled && parsedConfig.has("strip_query_string"))
                    {
                        this.stripQueryString = parsedConfig.getBoolean("strip_query_string");
                    }

                    JSONObject pageParamsJson = parsedConfig.getJSONObject("PageParams");
                    
                    // Passing xhrOverridden as the lock keeps a mode chosen by setNoneMode,
                    // setMatchMode or setAllMode over the server's "xhr" value.
                    this.pageParams = new ConfigPageParams(pageParamsJson.toString(), this.xhrOverridden, this.xhrMode);
	                
                    this.pendingEvents.activeFilters = new ArrayList<>();
					this.pendingEvents.pendingFilters = new ArrayList<>();
                    this.pendingEvents.applyPageParams(this.pageParams);
                    Logger.debug("MPConfig", "Config: " + this.pageParams);

                    // Replaced on each successful parse, so patterns from an older config don't
                    // accumulate; the patterns are read from inside PageParams, not from the top
                    // level.
                    this.urlPatterns = new ArrayList();

                    JSONArray urlPatternsJson = pageParamsJson.getJSONArray("urlPatterns");
                    for(int i = 0; i < urlPatternsJson.length(); i++)
                    {
                        String pattern = urlPatternsJson.getString(i);
                        this.urlPatterns.add(pattern);
                    }

                    this.beaconsEnabled = true;
                    // Only exactly 60, the retry value from disableBeacons, is restored to 300; a
                    // max-age from the response stays unless it too was 60.
                    if(this.refreshIntervalSeconds == 60)
                    {
                        this.refreshIntervalSeconds = 300;
                    }
                    Logger.debug("MPConfig", "Beacons enabled");

                    // Stamp the session id onto the refresh event
                    String sessionId = parsedConfig.get("session_id").toString();
                    HashMap sessionInfo = new HashMap();
                    sessionInfo.put("SESSION_ID", sessionId);

                    // Posted only after beacons are enabled; the failure paths above skip it.
                    EventBus.instance.post(sessionInfo, "BoomerangConfigRefreshed");

                    // If configUrl has no session id yet, rebuild it:
                    if (this.configUrl != null && !this.configUrl.toString().contains("&si=")) this.buildConfigUrl();
                    }
                    catch(Exception e)
                    {
                        Logger.warnWithCause("MPConfig", "Error applying Config JSON: " + urlContent, e);

                        this.disableBeacons();
                    }
                }
                else
                {
                    // Bad config
                    Logger.error("MPConfig", "Empty Config JSON received: " + urlContent);

                    this.disableBeacons();

                    // Unlike parse failures, an empty or missing response also drops the page
                    // params, though the filters in pendingEvents are left as they were.
                    this.pageParams = null;
                }
            }
        }

        // Schedule the next refresh
        int delay = this.refreshIntervalSeconds;
        // Runs after the fetch so that a max-age or a disableBeacons retry already affects the
        // delay. It also runs when fetching is disabled or a labeled break skipped the apply,
        // which keeps the refresh chain going.
        if(this.scheduler != null && !this.scheduler.isShutdown() && !this.scheduler.isTerminated())
        {
            this.scheduler.schedule(new ConfigRefreshTask(this), delay, TimeUnit.SECONDS);
        }
    }
}
