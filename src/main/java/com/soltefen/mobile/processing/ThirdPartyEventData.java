/*
 * Holds the parameters extracted from a matched third-party payload, with the rule's type and URL
 * matcher. toJson writes them as a "parameters" array plus "type" and "urlMatcher".
 */
package com.soltefen.mobile.processing;

import com.soltefen.mobile.json.Metadata;
import com.soltefen.mobile.utils.JsonUtils;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThirdPartyEventData implements Metadata {

    public static final String PARAMETERS_KEY = "parameters", TYPE_KEY = "type", URL_MATCHER_KEY = "urlMatcher";

    public final String type, urlMatcher;
    public final Collection<Map<String, Object>> parameters;

    public ThirdPartyEventData(Collection<Map<String, Object>> parameters, String type, String urlMatcher) {
        this.parameters = parameters;
        this.type = type;
        this.urlMatcher = urlMatcher;
    }

    @Override
    public JSONObject toJson() {
        final JSONObject data = new JSONObject();
        JSONArray collectedPayload = new JSONArray();
        // Each map becomes one JSON object in the collection's iteration order: two maps give a
        // two-element array. An empty collection gives an empty array; a null one throws
        // NullPointerException.
        for(Map<String, Object> params : parameters) {
            JSONObject parameter = new JSONObject(params);
            collectedPayload.put(parameter);
        }
        JsonUtils.put(data, PARAMETERS_KEY, collectedPayload);
        JsonUtils.put(data, TYPE_KEY, type);
        JsonUtils.put(data, URL_MATCHER_KEY, urlMatcher);
        return data;
    }
}
