package app.monitor.config;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.Logger;

/**
 * Parsed PageParams: page groups, custom metrics, custom timers, custom dimensions, and the XHR
 * mode.
 */
public final class ConfigPageParams
{
    public ArrayList pageGroups;
    public ArrayList metrics;
    public ArrayList timers;
    public ArrayList dimensions;

    /**
     * When true, the mode given to the constructor is kept and the JSON "xhr" key is ignored.
     */
    public final boolean xhrLocked;
    public XhrMode xhrMode;

    /**
     * Creates an instance of MPConfigPageParams by parsing the given JSON string
     */
    public ConfigPageParams(String configPageParamsJSONString, boolean xhrLocked, XhrMode xhrMode)
    {
        this.xhrLocked = xhrLocked;
        // With the lock off, xhrMode is left for parseJson to set, ALL by default.
        if (xhrLocked)
        {
            this.xhrMode = xhrMode;
        }

        // A null or unparseable string leaves all four lists null. The lookup methods and toString
        // need them non-null.
        this.parseJson(configPageParamsJSONString);
    }

    /**
     * Creates an instance of MPConfigPageParams by parsing the given JSON string
     */
    public ConfigPageParams(String configPageParamsJSONString)
    {
        this.xhrLocked = false;
        this.parseJson(configPageParamsJSONString);
    }

    /**
     * Creates an empty config
     */
    public ConfigPageParams()
    {
        this.xhrLocked = false;
        this.pageGroups = new ArrayList();
        this.metrics = new ArrayList();
        this.timers = new ArrayList();
        this.dimensions = new ArrayList();
    }

    /**
     * Returns the timer with the given name.
     * @param name Name of the timer to get.
     * @return The timer with the given name or null if the timer wasn't found.
     */
    public ConfigTimer getTimer(String name)
    {
        // name must be non-null. An empty name returns null without a warning. The first match
        // wins, and each listed timer needs a non-null name.
        ConfigTimer product = null;

        if(name.length() > 0)
        {
            for (int i = 0; i < this.timers.size(); i++)
            {
                product = (ConfigTimer)this.timers.get(i);

                if (product.name.equals(name))
                {
                    return product;
                }
            }
            Logger.warn("MPConfigPageParams", "Getting timer \'" + name + "\' from config failed.");
        }

        return null;
    }

    /**
     * Returns the metric with the given name.
     * @param name Name of the metric to get.
     * @return The metric with the given name or null if the metric wasn't found.
     */
    public ConfigMetric getMetric(String name)
    {
        // Same rules as getTimer. Each listed metric needs a non-null name, which a metric parsed
        // without "name" lacks.
        ConfigMetric product = null;

        if(name.length() > 0)
        {
            for (int i = 0; i < this.metrics.size(); i++)
            {
                product = (ConfigMetric)this.metrics.get(i);

                if (product.name.equals(name)) return product;
            }

            Logger.warn("MPConfigPageParams", "Getting metric '" + name + "' from config failed.");
        }

        return null;
    }

    /**
     * Returns the dimension with the given name.
     * @param name Name of the dimension to get.
     * @return The dimension with the given name or null if the dimension wasn't found.
     */
    public ConfigDimension getDimension(String name)
    {
        ConfigDimension product = null;

        if(name.length() > 0)
        {
        	for (int i = 0; i < this.dimensions.size(); i++)
            {
                product = (ConfigDimension)this.dimensions.get(i);

                // Only an index below 10 qualifies. For example, a match with index 12 is skipped
                // and the search goes on to later entries.
                if(product.name.equals(name) && product.index < 10)
                {
                    return product;
                }
            }
            
            Logger.warn("MPConfigPageParams", "Getting dimension '" + name + "' from config failed.");
        }

        return null;
    }

    /**
     * Parse assigns values to all page variables from the given JSON string.
     */
    public void parseJson(String pageParamsJSONString)
    {
        if(pageParamsJSONString != null)
        {
            // Lists are built locally and assigned only after the whole JSON parses. A
            // JSONException keeps the previous lists, though xhrMode may already have changed.
            ArrayList pageGroups = new ArrayList();
            ArrayList metrics = new ArrayList();
            ArrayList timers = new ArrayList();
            ArrayList dimensions = new ArrayList();

            try
            {
                JSONObject json = new JSONObject(pageParamsJSONString);

                if (this.xhrLocked == false)
                {
                    // Unknown "xhr" values keep ALL, and matching is case-sensitive.
                    this.xhrMode = XhrMode.ALL;
                    if (json.has("xhr"))
                    {
                        String incomingXhrMode = json.getString("xhr");
                        if (incomingXhrMode.equals("match"))
                        {
                            this.xhrMode = XhrMode.MATCH;
                        }
                        else if (incomingXhrMode.equals("none"))
                        {
                            this.xhrMode = XhrMode.NONE;
                        }
                        else if (incomingXhrMode.equals("all"))
                        {
                            this.xhrMode = XhrMode.ALL;
                        }
                    }
                }

                // Parse json to get page groups
                if(json.has("pageGroups"))
                {
                    JSONArray pageGroupsJSONArray = json.getJSONArray("pageGroups");
                    for (int i = 0; i < pageGroupsJSONArray.length(); i++)
                    {
                        // Each element is re-serialized and parsed by the item class. A non-object
                        // element is logged there and yields an item with default fields.
                        pageGroups.add(new ConfigPageGroup(pageGroupsJSONArray.get(i).toString()));
                    }
                }

                // Parse json to get metrics
                //*** Add custom metrics into an array list
                if(json.has("customMetrics"))
                {
                    JSONArray customMetricsJSONArray = json.getJSONArray("customMetrics");
                    for(int i = 0; i < customMetricsJSONArray.length(); i++)
                    {
                        metrics.add(new ConfigMetric(customMetricsJSONArray.get(i).toString()));
                    }
                }

                // Parse json to get timers
                //*** Add custom timers into an array list
                if(json.has("customTimers"))
                {
                    JSONArray customTimersJSONArray = json.getJSONArray("customTimers");
                    for(int i = 0; i < customTimersJSONArray.length(); i++)
                    {
                        timers.add(new ConfigTimer(customTimersJSONArray.get(i).toString()));
                    }
                }

                // Parse json to get dimensions
                // *** Add custom dimensions into an array list
                if (json.has("customDimensions"))
                {
                    JSONArray customDimensionsJSONArray = json.getJSONArray("customDimensions");
                    for (int i = 0; i < customDimensionsJSONArray.length(); i++)
                    {
                        dimensions.add(new ConfigDimension(customDimensionsJSONArray.get(i).toString()));
                    }
                }
            }
            catch(JSONException e)
            {
                Logger.warnWithCause("MPConfigPageParams", "JSONException from initWithJson", e);

                return;
            }

            this.pageGroups = pageGroups;
            this.metrics = metrics;
            this.timers = timers;
            this.dimensions = dimensions;
        }
    }

    @Override
    public String toString()
    {
        StringBuilder pageParamsSB = new StringBuilder();

        pageParamsSB.append("[MPConfigPageParams: ");
        pageParamsSB.append("pageGroups=(");
        StringBuilder pageGroupsSB = new StringBuilder();
        // The unchecked casts rely on parseJson and the no-arg constructor adding only these
        // types.
        for(ConfigPageGroup pageGroup : (ArrayList<ConfigPageGroup>) this.pageGroups)
        {
            pageGroupsSB.append(pageGroup != null ? pageGroup : "");
        }
        pageParamsSB.append(pageGroupsSB);
        pageParamsSB.append("), ");

        pageParamsSB.append("metrics=(");
        StringBuilder metricsSB = new StringBuilder();
        for (ConfigMetric metric : (ArrayList<ConfigMetric>) this.metrics)
        {
            metricsSB.append(metric != null ? metric : "");
        }
        pageParamsSB.append(metricsSB);
        pageParamsSB.append("), ");

        pageParamsSB.append("timers=(");
        StringBuilder timersSB = new StringBuilder();
        for(ConfigTimer timer : (ArrayList<ConfigTimer>) this.timers)
        {
            timersSB.append(timer != null ? timer : "");
        }
        pageParamsSB.append(timersSB);
        pageParamsSB.append("), ");

        pageParamsSB.append("dimensions=(");
        StringBuilder dimensionsSB = new StringBuilder();
        for (ConfigDimension dim : (ArrayList<ConfigDimension>) this.dimensions)
        {
            dimensionsSB.append(dim != null ? dim : "");
        }
        pageParamsSB.append(dimensionsSB);
        pageParamsSB.append(")");

        pageParamsSB.append("]");

        return pageParamsSB.toString();
    }
}
