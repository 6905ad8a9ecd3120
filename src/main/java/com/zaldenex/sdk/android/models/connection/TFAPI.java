/*
 * Sends recommendation, order-tracking and token requests over an OkHttp client. Each public call
 * checks for a network before sending, catching the TFException itself. It then either reuses the
 * token saved by TF or asks the server for one and sends the real request from the token listener.
 * A fetched token is saved through TF.setToken before the listener runs, so later calls skip the
 * token round trip. Recommendation failures reach the caller as onRecommendationsSuccess(null),
 * while order tracking only logs its outcomes.
 */
package com.zaldenex.sdk.android.models.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.zaldenex.sdk.android.exception.TFException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.Response;
import okhttp3.internal.connection.RealCall;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

public class TFAPI {
    private OkHttpClient okClient;
    private final String TAG = "TFAPI";
    private static final String TOKEN_KEY = TFAPIRequest.TFKEY_TOKEN;

    /**
     * Selects the server tier; TF.init sets it to Production.
     */
    public enum TFAPIEnvironment {
        Development,
        Staging,
        Production
    }

    /**
     * Lets the token fetch resume the request that waited for it, or report why it could not.
     */
    public interface OnTokenCompleteListener {
        void onTokenComplete(String token);
        void onTokenFailed(String errorMessage);
    }

    public TFAPI() {
        this.okClient = new OkHttpClient();
    }
    /**
     * Builds the request from the style list and user ID, and the handler receives a map keyed by
     * those styles. Any connection or token failure is reported as a null map instead of an
     * exception.
     */
    public void getRecommendations(String[] style, String userID, TFAPICallback.TFAPIRecommendationsHandler callback) {

        try {
            checkConnection();
            final TFAPIRequest request = new TFAPIRequest.TFAPIRequestBuilder()
                    .style(new ArrayList<String>(Arrays.asList(style)))
                    .userID(userID).build();
            Log.d(TAG, "getRecommendations");
            // TF.getToken returns an empty string, not null, when no token is stored, hence the
            // isEmpty test.
            if (!TF.getToken().isEmpty()) {
                request.setToken(TF.getToken());
                this.okClient.a(request.getFitRequest()).d(new TFAPICallback(request.getStyle(), callback));
            } else {
                // The request is final so the listener can attach the fetched token and send it
                // later.
                getTokenFromServer(new OnTokenCompleteListener() {
                    @Override
                    public void onTokenComplete(String token) {
                        request.setToken(token);
                        okClient.a(request.getFitRequest()).d(new TFAPICallback(request.getStyle(), callback));
                    }

                    @Override
                    public void onTokenFailed(String errorMessage) {
                        callback.onRecommendationsSuccess(null);
                    }
                });
            }
        } catch (TFException e) {
            Log.e(TAG, "Exception while trying to get recommendations", e);
            callback.onRecommendationsSuccess(null);
        }
    }

    public void trackOrder(String orderID) {
        trackOrder(orderID, null, null);
    }

    /**
     * User ID and locale are set on the request only when non-null, so the one-argument form sends
     * neither.
     */
    public void trackOrder(String orderID, String userID, String locale) {
        Log.d(TAG, "trackOrder");
        final Callback trackOrderCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "trackOrder failure - " + ((RealCall) call).l0.toString(), e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Log.i(TAG, "trackOrder success - " + ((RealCall) call).l0.toString());
                // The success path closes the response since its body is never read.
                response.close();
            }

        };

        final TFAPIRequest request = new TFAPIRequest.TFAPIRequestBuilder().orderID(orderID).build();
        if (userID != null) {
            request.setUserID(userID);
        }
        if (locale != null) {
            request.setLocale(locale);
        }
        try {
            checkConnection();
            if (!TF.getToken().isEmpty()) {
                request.setToken(TF.getToken());
                this.okClient.a(request.getCheckoutRequest()).d(trackOrderCallback);
            } else {
                getTokenFromServer(new OnTokenCompleteListener() {
                    @Override
                    public void onTokenComplete(String token) {
                        request.setToken(token);
                        okClient.a(request.getCheckoutRequest()).d(trackOrderCallback);
                    }

                    @Override
                    public void onTokenFailed(String errorMessage) {
                        Log.e(TAG, "Token retrieval failed during trackOrder call - " + errorMessage);
                    }
                });
            }

        } catch (TFException e) {
            Log.e(TAG, e.getMessage(), e);
        }

    }

    /**
     * On success the token is persisted through TF.setToken before the waiting listener runs, so
     * the next request reads it from preferences. Failures pass the message straight through.
     */
    private void getTokenFromServer(final OnTokenCompleteListener listener) throws TFException {
        checkConnection();

        final TFAPIRequest request = new TFAPIRequest.TFAPIRequestBuilder().token().build();

        this.okClient.a(request.getTokenRequest()).d(new TFAPICallback(new TFAPICallback.TFAPITokenHandler() {
            @Override
            public void onTokenFailure(String errorMessage) {
                listener.onTokenFailed(errorMessage);
            }

            @Override
            public void onTokenSuccess(String token) {
                TF.setToken(token);
                listener.onTokenComplete(token);
            }
        }));
    }

    /**
     * Treats a missing active network, or one that is neither connected nor connecting, as
     * unreachable and throws CannotReachServer; callers catch it and report failure.
     */
    private void checkConnection() throws TFException {
        Log.d(TAG, "checkConnection");
        ConnectivityManager cm =
                (ConnectivityManager)TF.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        if (!isConnected) {
            throw new TFException(TFException.TFErrorCode.CannotReachServer);
        }
        Log.d(TAG, "checkConnection - successful");
    }

}
