/*
 * Parses one page group entry from a JSON string, including its ignore flag and the optional
 * parameter1 and parameter2 values. Equality uses only name, type, label and index.
 */
package app.monitor.config;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import common.Logger;

public final class ConfigPageGroup
{
    public String name;
    public String label;
    public String type;
    public HashMap parameters;
    public int index;
    public boolean ignore;

    /**
     * Creates an instance of MPConfigPageGroup by parsing the given JSON string
     * @param configPageGroupJSONString A JSON string, of format: "{"name":"the_name", "index":0, "type":"the_type", "label":"the_label", "ignore":true/false, "parameter1":"...", "parameter2":"..."}"
     */
    public ConfigPageGroup(String configPageGroupJSONString)
    {
        // A null string leaves parameters null, along with every other field, so callers reading
        // parameters must allow for that.
        if(configPageGroupJSONString != null)
        {
            try
            {
                JSONObject json = new JSONObject(configPageGroupJSONString);

                this.name = json.has("name") ? json.getString("name") : null;
                this.index = json.has("index") ? json.getInt("index") : 0;
                this.type = json.has("type") ? json.getString("type") : null;
                this.label = json.has("label") ? json.getString("label") : null;
                // has() is checked first, so a missing "ignore" means false without calling
                // getBoolean.
                this.ignore = json.has("ignore") && json.getBoolean("ignore");
                this.parameters = new HashMap();
                // Only parameter1 and parameter2 are copied into the map, each only when present;
                // any other keys in the JSON are not kept.
                if(json.has("parameter1"))
                    this.parameters.put("parameter1", json.getString("parameter1"));
                if(json.has("parameter2"))
                    this.parameters.put("parameter2", json.getString("parameter2"));
            }
            catch(JSONException e)
            {
                Logger.warnWithCause("MPConfigPageGroup", "JSONException from initWithJson", e);
            }
        }
    }

    @Override
    public boolean equals(Object o)
    {
        if(!(o instanceof ConfigPageGroup))
        {
            return false;
        }

        ConfigPageGroup cpg = (ConfigPageGroup) o;

        if(cpg == null)
        {
            return false;
        }

        // ignore and parameters are not compared, so two groups that differ only there are equal.
        boolean indexEqual = this.index == cpg.index;
        boolean nameEqual = ((this.name == null && cpg.name == null) || (this.name != null && this.name.equals(cpg.name)));
        boolean typeEqual = ((this.type == null && cpg.type == null) || (this.type != null && this.type.equals(cpg.type)));
        boolean labelEqual = ((this.label == null && cpg.label == null) || (this.label != null && this.label.equals(cpg.label)));

        return indexEqual && nameEqual && typeEqual && labelEqual;
    }

    @Override
    public int hashCode()
    {
        // index is compared in equals but left out of the hash, which still gives equal groups
        // equal hashes.
        return Arrays.hashCode(new Object[]{ this.name, this.type, this.label });
    }

    @Override
    public String toString()
    {
        // A fixed "NO" value in the text.
        String hasResponderInjected = "NO";

        StringBuilder sb = new StringBuilder();

        sb.append("[MPConfigPageGroup: ");
        sb.append("hasResponderInjected=").append(hasResponderInjected).append(", ");
        sb.append("name= ").append(this.name).append(", ");
        sb.append("index= ").append(this.index).append(", ");
        sb.append("type= ").append(this.type).append(", ");
        sb.append("label= ").append(this.label);
        sb.append("]");

        return sb.toString();
    }
}
