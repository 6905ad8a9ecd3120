/*
 * Parses one custom dimension entry from a JSON string into public fields and gives it value
 * equality. Keys missing from the JSON leave strings null and the index 0, and equals compares all
 * six fields in a null-safe way.
 */
package app.monitor.config;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import common.Logger;

public final class ConfigDimension {
    public String name;
    public String label;
    public int index;
    public String dataType;
    public String type;
    public String pageGroup;

    /**
     * Creates an instance of MPConfigDimension by parsing the given JSON string
     * @param configDimensionJSONString A JSON string, of format: "{"name":"the_name", "index":0, "type":"the_type", "label":"the_label", "dataType":"the_data_type", "pageGroup":"the_page_group"}"
     */
    public ConfigDimension(String configDimensionJSONString)
    {
        // A null string leaves every field at its default. A malformed string is logged and also
        // leaves defaults, while a type error on a later key keeps the fields already assigned.
        if(configDimensionJSONString != null)
        {
            try
            {
                JSONObject json = new JSONObject(configDimensionJSONString);

                this.name = json.has("name") ? json.getString("name") : null;
                this.index = json.has("index") ? json.getInt("index") : 0;
                this.type = json.has("type") ? json.getString("type") : null;
                this.label = json.has("label") ? json.getString("label") : null;
                this.dataType = json.has("dataType") ? json.getString("dataType") : null;
                // There is no else branch, but as the object is new, pageGroup is already null
                // when the key is absent.
                if(json.has("pageGroup")) {
                	this.pageGroup = json.getString("pageGroup");
                }
            }
            catch(JSONException e)
            {
                Logger.warnWithCause("MPConfigDimension", "JSONException from initWithJson", e);
            }
        }
    }

    @Override
    public boolean equals(Object o)
    {
        if(!(o instanceof ConfigDimension))
        {
            return false;
        }

        ConfigDimension cd = (ConfigDimension) o;

        if(cd == null)
        {
            return false;
        }

        // If any are not equal, return false, else return true (they are equal).
        boolean indexEqual = this.index == cd.index;
        // Two nulls count as equal; a null and a non-null do not.
        boolean nameEqual = ((this.name == null && cd.name == null) || (this.name != null && this.name.equals(cd.name)));
        boolean typeEqual = ((this.type == null && cd.type == null) || (this.type != null && this.type.equals(cd.type)));
        boolean labelEqual = ((this.label == null && cd.label == null) || (this.label != null && this.label.equals(cd.label)));
        boolean dataTypeEqual = ((this.dataType == null && cd.dataType == null) || (this.dataType != null && this.dataType.equals(cd.dataType)));
        boolean pageGroupEqual = ((this.pageGroup == null && cd.pageGroup == null) || (this.pageGroup != null && this.pageGroup.equals(cd.pageGroup)));

        return indexEqual && nameEqual && typeEqual && labelEqual && dataTypeEqual && pageGroupEqual;
    }

    @Override
    public int hashCode()
    {
        // index is left out of the hash. Equal objects still hash the same, because equals also
        // requires equal strings.
        return Arrays.hashCode(new Object[] { this.name, this.type, this.label, this.dataType, this.pageGroup });
    }

    @Override
    public String toString()
    {
        // A fixed "NO" kept in the text; nothing in this class tracks beacons.
        String beaconSent = "NO";

        StringBuilder sb = new StringBuilder();
        sb.append("[MPConfigDimension: ");
        sb.append("beacon sent ").append(beaconSent).append(", ");
        sb.append("pageGroup= ").append(this.pageGroup).append(", ");
        sb.append("name= ").append(this.name).append(", ");
        sb.append("index= ").append(this.index).append(", ");
        sb.append("type= ").append(this.type).append(", ");
        sb.append("label= ").append(this.label).append(", ");
        sb.append("dataType= ").append(this.dataType);
        sb.append("]");

        return sb.toString();
    }
}
