/*
 * Turns a finished HTTP exchange into a call on one of two handlers, chosen by the constructor
 * that built the object: a token handler, or a recommendations handler tied to a list of styles.
 * Network errors, an n0 of 204, unsuccessful responses and read errors all go through one failure
 * path. That path gives the token handler a message and the recommendations handler a null map.
 * Successful bodies are parsed with org.json into either a token string or a map of TFAPIResponse
 * objects keyed by the requested styles.
 */
package com.zaldenex.sdk.android.models.connection;

import android.util.Log;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONException;
import org.json.JSONObject;

public class TFAPICallback implements Callback {
    private final String TAG = "TFAPICallback";

    /**
     * Set only by the recommendations constructor and read only when parsing recommendations, so
     * the token path never touches it.
     */
    private String[] mStyle;
    private TFAPITokenHandler mTokenHandler;
    private TFAPIRecommendationsHandler mRecommendationsHandler;

    public interface TFAPITokenHandler {
        void onTokenSuccess(String token);
        void onTokenFailure(String errorMessage);
    }

    public interface TFAPIRecommendationsHandler {
        void onRecommendationsSuccess(HashMap<String, TFAPIResponse> response);
    }

    public TFAPICallback(TFAPITokenHandler handler) {
        this.mTokenHandler = handler;
    }

    /**
     * Leaves mTokenHandler null, which routes both success and failure to the recommendations
     * handler.
     */
    public TFAPICallback(String[] style, TFAPIRecommendationsHandler handler) {
        this.mStyle = style;
        this.mRecommendationsHandler = handler;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e(TAG, "TFAPI network error for call: " + call, e);
        callHandlerForFailureCase(e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Checked first, so an n0 of 204 is a failure whatever c() returns.
        if (response.n0 == 204) { // 204 means the service is currently unavailable
            Log.i(TAG, "onResponse - service unavailable - call: " + call + " response: " + response);
            callHandlerForFailureCase("Service currently unavailable");
            return;
        }
        if (response.c()) {
            Log.d(TAG, "onResponse - Success - call: " + call + " response: " + response);
            try {
                ResponseBody body = response.q0;
                if (this.mRecommendationsHandler != null) {
                    // When b yields a value for X-TF-UserToken, it replaces the stored token
                    // before the body is parsed.
                    if (Response.b(response, "X-TF-UserToken") != null) {
                        TF.setToken(Response.b(response, "X-TF-UserToken"));
                    }
                    if (body != null) {
                        this.mRecommendationsHandler.onRecommendationsSuccess(getResponse(body.h()));
                    }
                } else if (this.mTokenHandler != null && body != null) {
                    // getToken may pass null to the handler when the JSON lacks the token key or
                    // does not parse.
                    this.mTokenHandler.onTokenSuccess(getToken(body.h()));
                } else {
                    // Reached by a token callback with no body, or when neither handler was set.
                    callHandlerForFailureCase("Unexpected Error - empty response body");
                }
            } catch (IOException e) {
                // Reading the body text through h can fail; its message goes to the failure path.
                Log.e(TAG, e.getMessage(), e);
                callHandlerForFailureCase(e.getMessage());
            }
        } else {

            Log.e(TAG, "onResponse - Error - call: " + call + " response: " + response);
            // Closed here because no body is read on this branch.
            response.close();
            callHandlerForFailureCase("Response error");
        }
    }

    /**
     * If neither handler is set, nothing is notified.
     */
    private void callHandlerForFailureCase(String message) {
        if (this.mTokenHandler != null) {
            this.mTokenHandler.onTokenFailure(message);
        } else if (this.mRecommendationsHandler != null) {
            this.mRecommendationsHandler.onRecommendationsSuccess(null);
        }
    }

    /**
     * Returns null when the key is missing or the body is not valid JSON, since the JSONException
     * is only logged.
     */
    private String getToken(String body) {
        String token = null;
        try {
            JSONObject createdObject = new JSONObject(body);
            if (createdObject.has(TFAPIResponse.TOKEN_KEY)) {
                token = createdObject.getString(TFAPIResponse.TOKEN_KEY);
            }
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return token;
    }

    /**
     * Example: styles {"a","b"} and a recommendations object holding only "a" with a score of 3
     * give {a: response with rating 3 and hasRecommendations true, b: null}.
     */
    private HashMap<String, TFAPIResponse> getResponse(String body) {
        Log.d(TAG, "getResponse - input: " + body);
        HashMap<String, TFAPIResponse> response = null;
        try {
            JSONObject createdObject = new JSONObject(body);
            // With no recommendations key the method returns null rather than an empty map.
            if (createdObject.has(TFAPIResponse.RECOMMENDATIONS_KEY)) {
                JSONObject recommendation = createdObject.getJSONObject(TFAPIResponse.RECOMMENDATIONS_KEY);
                response = new HashMap<>();
                for (String style: this.mStyle) {
                    // A style absent from the reply or set to JSON null maps to null, so the map
                    // has one entry per requested style.
                    if (!recommendation.has(style) || recommendation.isNull(style)) {
                        response.put(style, null);
                    } else {
                        JSONObject innerJSON = recommendation.getJSONObject(style);
                        TFAPIResponse createdResponse = new TFAPIResponse();
                        createdResponse.hasRecommendations(true);
                        if (innerJSON.has(TFAPIResponse.SCORE_KEY)) {
                            createdResponse.setRating(innerJSON.getInt(TFAPIResponse.SCORE_KEY));
                        }
                        if (innerJSON.has(TFAPIResponse.MESSAGE_KEY)) {
                            createdResponse.setMessage(innerJSON.getString(TFAPIResponse.MESSAGE_KEY));
                        }
                        if (innerJSON.has(TFAPIResponse.CTA_KEY)) {
                            // Each CTA object needs both the message and URL keys; a missing one
                            // throws and discards the whole map.
                            JSONObject ctaJSON = innerJSON.getJSONObject(TFAPIResponse.CTA_KEY);
                            createdResponse.setPrimaryCta(new TFCta(ctaJSON.getString(TFAPIResponse.MESSAGE_KEY), ctaJSON.getString(TFAPIResponse.URL_KEY)));
                        }
                        if (innerJSON.has(TFAPIResponse.PROFILE_SWITCHER_CTA)) {
                            JSONObject ctaJSON = innerJSON.getJSONObject(TFAPIResponse.PROFILE_SWITCHER_CTA);
                            createdResponse.setProfileSwitcherCta(new TFCta(ctaJSON.getString(TFAPIResponse.MESSAGE_KEY), ctaJSON.getString(TFAPIResponse.URL_KEY)));
                        }
                        if (innerJSON.has(TFAPIResponse.DISCOVERY_CTA)) {
                            JSONObject ctaJSON = innerJSON.getJSONObject(TFAPIResponse.DISCOVERY_CTA);
                            createdResponse.setDiscoveryCta(new TFCta(ctaJSON.getString(TFAPIResponse.MESSAGE_KEY), ctaJSON.getString(TFAPIResponse.URL_KEY)));
                        }
                        if (innerJSON.has(TFAPIResponse.REFRESH_AFTER_KEY)) {
                            createdResponse.setRefreshAfter(innerJSON.getInt(TFAPIResponse.REFRESH_AFTER_KEY));
                        }
                        if (innerJSON.has(TFAPIResponse.SIZE_KEY)) {
                            createdResponse.setSize(innerJSON.getString(TFAPIResponse.SIZE_KEY));
                        }
                        if (innerJSON.has(TFAPIResponse.STATUS_KEY)) {
                            createdResponse.setStatus(innerJSON.getString(TFAPIResponse.STATUS_KEY));
                        }
                        response.put(style, createdResponse);
                    }

                }
            }
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage(), e);
            // Any parse error drops every style parsed so far, so the caller gets null rather than
            // a partial map.
            response = null;
        }
        return response;
    }
}
