package uk.co.ralvavio.nbrownapp.helpers.checkout;

import org.json.JSONObject;

/**
 * Holds a static {@link JSONObject} with the API version fields
 * and the shared {@link GooglePayRequests} instance.
 */
public final class FlexConfig {
    public static final GooglePayRequests companion = GooglePayRequests.INSTANCE;
    public static final JSONObject FlexConfig;

    static {
        // JSONObject.put declares a checked JSONException, which a static initializer cannot
        // throw, so it is caught here.
        try {
            JSONObject jsonObject = new JSONObject();
            // Yields {"apiVersion":2,"apiVersionMinor":0}, the Google Pay API version fields.
            jsonObject.put("apiVersion", 2);
            jsonObject.put("apiVersionMinor", 0);
            FlexConfig = jsonObject;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
