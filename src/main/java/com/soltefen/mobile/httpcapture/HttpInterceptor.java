package com.soltefen.mobile.httpcapture;

import com.soltefen.mobile.config.CaptureSettings;
import com.soltefen.mobile.config.Configuration;
import com.soltefen.mobile.core.LifecycleMonitor.ActivityLifecycleListener;
import com.soltefen.mobile.dispatch.EventDispatcher;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.services.ServiceLocator;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor of http requests and responses that delegates either to a capturing
 * interceptor or to a pass-through one.
 *
 * @see Interceptor
 * @see Response
 */
public class HttpInterceptor implements Interceptor, ActivityLifecycleListener {
    public static Logger logger = LogFactory.getLogger(HttpInterceptor.class);
    /**
     * Replaced by onBackground and onEvent. Each intercept call reads it once and uses that
     * instance for the whole call.
     */
    public Interceptor delegate;

    public Interceptor getDelegate() {
        return  delegate;
    }

    public HttpInterceptor(ServiceLocator serviceLocator, boolean isOkHttpCaptureAvaliable) {
        // When capture is unavailable, only onEvent can later switch to capturing.
        delegate = isOkHttpCaptureAvaliable ? createCapturingInterceptor(serviceLocator) :  new PassThroughInterceptor();
    }

    public final Interceptor createCapturingInterceptor(ServiceLocator serviceLocator) {
        // Each cast must match the service stored at that index; a mismatch throws
        // ClassCastException here.
        final EventDispatcher dispatcher = (EventDispatcher) serviceLocator.get(4);
        final Configuration configuration = (Configuration) serviceLocator.get(11);
        final CaptureSettings captureSettings = (CaptureSettings) serviceLocator.get(12);
        return new CapturingInterceptor(dispatcher,configuration,captureSettings);
    }

    /**
     * Switches to the pass-through interceptor, so nothing is captured.
     */
    @Override
    public void onBackground() {
          // A fresh pass-through instance each time. updateConfiguration has no effect until
          // onEvent rebuilds a capturing delegate.
          delegate = new PassThroughInterceptor();
    }

    /**
     * Capture does not resume here; only onEvent restores it.
     */
    @Override
    public void onForeground() {
    }


    @Override
    public void onEvent(ServiceLocator serviceLocator) {
        // Builds a new capturing interceptor even if capture was unavailable at construction.
        delegate = createCapturingInterceptor(serviceLocator);
    }

    /**
     * Passes the chain of http requests to the current delegate.
     *
     * @param chain - provides requests to responses (Request|Response)
     * @return a response according to the received request.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
         return delegate.intercept(chain);
    }

    public void updateConfiguration(Configuration updateConfiguration) {
        // While the pass-through delegate is active, the update is dropped.
        if(delegate instanceof CapturingInterceptor){
            ((CapturingInterceptor)delegate).setConfiguration(updateConfiguration);
        }
    }
}
