/*
 * Parses one custom metric entry from a JSON string into name, type, label, dataType and index,
 * and gives it null-safe value equality over those five fields.
 */
package app.monitor.config;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import common.Logger;

public final class ConfigMetric {
    public String name;
    public String type;
    public String label;
    public String dataType;
    public int index;

    /**
     * Creates an instance of MPConfigMetric by parsing the given JSON string
     * @param configMetricJSONString A JSON string, of format: "{"name":"the_name", "index":0, "type":"the_type", "label":"the_label", "dataType":"the_data_type"}"
     */
    public ConfigMetric(String configMetricJSONString)
    {
        // Missing keys give null strings and index 0. A JSONException, such as a non-numeric
        // index, is logged and keeps only the fields assigned before it, here just the name.
        if(configMetricJSONString != null)
        {
            try
            {
                JSONObject json = new JSONObject(configMetricJSONString);

                this.name = json.has("name") ? json.getString("name") : null;
                this.index = json.has("index") ? json.getInt("index") : 0;
                this.type = json.has("type") ? json.getString("type") : null;
                this.label = json.has("label") ? json.getString("label") : null;
                this.dataType = json.has("dataType") ? json.getString("dataType") : null;
            }
            catch(JSONException e)
            {
                Logger.warnWithCause("MPConfigMetric", "JSONException from initWithJson", e);
            }
        }
    }

    @Override
    public boolean equals(Object o)
    {
        if(!(o instanceof ConfigMetric))
        {
            return false;
        }

        ConfigMetric cm = (ConfigMetric) o;

        if(cm == null)
        {
            return false;
        }

        boolean indexEqual = this.index == cm.index;
        // Each string uses the same null-safe test: both null, or equal text.
        boolean nameEqual = ((this.name == null && cm.name == null) || (this.name != null && this.name.equals(cm.name)));
        boolean typeEqual = ((this.type == null && cm.type == null) || (this.type != null && this.type.equals(cm.type)));
        boolean labelEqual = ((this.label == null && cm.label == null) || (this.label != null && this.label.equals(cm.label)));
        boolean dataTypeEqual = ((this.dataType == null && cm.dataType == null) || (this.dataType != null && this.dataType.equals(cm.dataType)));

        return indexEqual && nameEqual && typeEqual && labelEqual && dataTypeEqual;
    }

    @Override
    public int hashCode()
    {
        // Only the four strings are hashed. Two metrics that differ only in index share a hash but
        // are unequal, which hash-based collections allow.
        return Arrays.hashCode(new Object[] { this.name, this.type, this.label, this.dataType });
    }

    @Override
    public String toString()
    {
        // A fixed "NO" kept in the log text.
        String beaconSent = "NO";


        StringBuilder sb = new StringBuilder();

        sb.append("[MPConfigMetric: ");
        sb.append("beacon sent ").append(beaconSent).append(", ");
        sb.append("name= ").append(this.name).append(", ");
        sb.append("index= ").append(this.index).append(", ");
        sb.append("type= ").append(this.type).append(", ");
        sb.append("label= ").append(this.label).append(", ");
        sb.append("dataType= ").append(this.dataType);
        sb.append("]");

        return sb.toString();
    }
}
