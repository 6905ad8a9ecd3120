/*
 * Wraps each OkHttp call. It obtains the response and then, when the okhttp capture flag is set
 * and a filter applies to the request URL, passes the response, the request method and the start
 * time to captureResponse. Filters come from the inherited FilteredHttpCapture state. The response
 * is returned whether capture happens, is skipped or fails.
 */
package com.soltefen.mobile.httpcapture;

import com.soltefen.mobile.config.CaptureSettings;
import com.soltefen.mobile.config.Configuration;
import com.soltefen.mobile.lifecycle.CaptureFlag;
import com.soltefen.mobile.dispatch.EventDispatcher;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CapturingInterceptor extends ResponseCapture implements Interceptor {

    public final   CaptureSettings captureSettings;
    public static Logger logger = LogFactory.getLogger(HttpInterceptor.class);


    public CapturingInterceptor(EventDispatcher dispatcher, Configuration configuration, CaptureSettings captureSettings) {
        super(dispatcher, configuration);
        this.captureSettings = captureSettings;
    }

    public final boolean isOkHttpCaptureEnabled() {
        return captureSettings.isEnabled(CaptureFlag.okhttpCapture);
    }

    /**
     * Intercept Chain of http requests, to capture and analyse their response/request.
     *
     * @param chain - provides requests to responses (Request|Response)
     * @return a response according to the received request.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        final Request request = ((lm.h_2) chain).e;
        // Taken before the response is obtained, so the start time handed to captureResponse
        // covers the call.
        final long requestStart = System.currentTimeMillis();
        final Response response = ((lm.h_2) chain).b(request);
        try {
            // Checked on each call, so a change to this capture setting applies from the next
            // request on.
            if (isOkHttpCaptureEnabled()) {
                HttpUrl httpUrl = request.url;
                final String method = httpUrl.d;
                // A null result means no filter applies, so the response is returned without
                // capture.
                if(getFiltersForUrl(httpUrl.url()) == null) {
                    logger.log('d',"Filter out url %s", httpUrl.url().toString());
                    return response;
                }
                captureResponse(response,method, requestStart);
            }
        } catch (final Throwable throwable) {
            logger.log('e', "field to send http event", throwable);
        }
        return response;
    }
}
