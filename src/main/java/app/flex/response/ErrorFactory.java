/*
 * Turns an HTTP error response into a Flex exception and returns it rather than throwing it. A 401
 * whose body contains the gateway authentication markers becomes a security exception. Any other
 * response has its JSON body parsed, and its message, reason and details are merged into one HTTP
 * error exception. That exception also carries the status, the correlation id and the caller's
 * timestamp. The correlation id starts as the first value of the "v-c-correlation-id" header and
 * is replaced by the body's own "correlationId" when there is one.
 */
package app.flex.response;

import com.cybersource.flex.android.FlexException;
import com.cybersource.flex.android.c.b_2;

import java.util.List;
import java.util.Map;

import json.FlexJsonArray;
import json.FlexJsonObject;
import network.HttpResponse;

public final class ErrorFactory {
    public static FlexException.FlexBaseException fromResponse(HttpResponse response, long timestamp) {
        String reason;
        int status = response.statusCode;
        Map<String, List<String>> headers = response.headers;
        List<String> list = headers.get("v-c-correlation-id");
        // The header is optional, so a missing key or an empty value list leaves the id null.
        String correlationId = (list == null || list.isEmpty()) ? null : list.get(0);
        String body = response.body;
        // Authentication failures come back from the gateway, not as a Flex API error body
        if (status == 401 && body != null && body.contains("response") && body.contains("rmsg") && body.contains("Authentication")) {
            return new FlexException.FlexSecurityException("CyberSource GateKeeper Authentication Error", correlationId, timestamp);
        }
        try {
            if (body == null || body.length() <= 0) {
                // A null or empty body is rejected here, before the JSON parser sees it.
                throw new FlexException.FlexInternalException("JSON body must not be empty");
            }
            FlexJsonObject json = new FlexJsonObject(body);
            if (json.map.containsKey("correlationId")) {
                correlationId = json.getString("correlationId");
            }
            // Missing "message" and "reason" keys fall back to fixed placeholder text instead of
            // failing.
            String message = json.map.containsKey("message") ? json.getString("message") : "no message";
            if (json.map.containsKey("reason")) {
                reason = json.getString("reason");
            } else {
                reason = "no reason";
            }
            FlexJsonArray details;
            if (json.map.containsKey("details")) {
                Object value = json.opt("details");
                if (!(value instanceof FlexJsonArray)) {
                    // A "details" key that holds anything other than an array is reported as a
                    // parse error, which the catch below rewraps.
                    throw new b_2("JSONObject[" + FlexJsonObject.quote("details") + "] is not a JSONArray.");
                }
                details = (FlexJsonArray) value;
            } else {
                details = new FlexJsonArray();
            }
            // Example: message "m" and reason "r" with no details key give "m (r), details: "
            // followed by the string form of an empty array and a final period.
            return new FlexException.FlexHttpErrorException(String.format("%s (%s), details: %s.", message, reason, details), status, correlationId, timestamp);
        } catch (b_2 e) {
            throw new FlexException.FlexInternalException("Error parsing FLEX API error response: [" + e.getMessage() + "]");
        }
    }
}
