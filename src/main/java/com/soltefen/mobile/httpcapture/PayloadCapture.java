package com.soltefen.mobile.httpcapture;

import com.soltefen.mobile.config.Configuration;
import com.soltefen.mobile.dispatch.EventDispatcher;
import com.soltefen.mobile.dispatch.EventDispatcher.EventType;
import com.soltefen.mobile.dispatch.EventMessage;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.scheduling.TaskScheduler;
import com.soltefen.mobile.scheduling.TaskScheduler.TaskType;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

public class PayloadCapture extends FilteredHttpCapture {

    public static final Logger logger2 = LogFactory.getLogger(PayloadCapture.class);
    /**
     * Status values passed to PayloadHandler.handle.
     */
    public static final int STATUS_SENT = 1;
    public static final int STATUS_FAILED = 2;
    public final EventDispatcher dispatcher;
    public final TaskScheduler scheduler;

    public PayloadCapture(final EventDispatcher dispatcher, final Configuration configuration, final TaskScheduler scheduler) {
        super(configuration);
        this.dispatcher = dispatcher;
        this.scheduler = scheduler;
    }

    /**
     * Wraps the given {@code InputStream} with a given maximum capture length.
     *
     * @param inputStream      The {@code InputStream} to wrap.
     * @param listener         The handler set on the wrapping stream.
     * @param maxCaptureLength The maximum number of bytes to capture.
     * @return the wrapping stream, or null if the given stream is null.
     */
    public CapturingInputStream wrapInputStream(final InputStream inputStream, final PayloadHandler listener, final int maxCaptureLength) {
        // Callers must handle a null return when the stream is null.
        if (inputStream != null) {
            final CapturingInputStream stream = new CapturingInputStream(inputStream, maxCaptureLength);
            stream.setHandler(listener);
            return stream;
        }
        return null;
    }

    /**
     * Wraps the given {@code OutputStream} with a given maximum capture length.
     *
     * @param outputStream     The {@code OutputStream} to wrap.
     * @param maxCaptureLength The maximum number of bytes to capture.
     * @return the wrapping stream, or null if the given stream is null.
     */
    public CapturingOutputStream wrapOutputStream(final OutputStream outputStream, final int maxCaptureLength) {
        if (outputStream != null) {
            final CapturingOutputStream wrapper = new CapturingOutputStream(outputStream, maxCaptureLength);
            return wrapper;
        }
        return null;
    }

    /**
     * Dispatches a raw capture event for the given call, but only if filters apply to it.
     *
     * @param urlClass The concrete realization of {@link HttpRequestInfo} providing the call details.
     * @param payload  The captured payload bytes (if any).
     */
    public void capturePayload(final HttpRequestInfo urlClass,
                              final byte[] payload,
                              final long serverTime, final boolean truncated, int sampleRate) {
        CapturingOutputStream wrapper = urlClass.getPayload();

        // The payload wrapper may be null.
        byte[] responsePayload = wrapper != null ? wrapper.getCapturedBytes() : null;
        // Without a wrapper the response payload is null, its time 0 and rawCapture false.
        long responseTime = wrapper != null ? wrapper.getTimestamp() : 0;
        boolean rawCapture = wrapper != null ? wrapper.isRawCapture() : false;
        FiltersModel filter = getFiltersFor(urlClass);
        // When no filters apply, nothing is dispatched and the call is silently skipped.
        if(filter != null) {

            EventMessage eventMessage = new EventMessage(RAW_CAPTURE_KEY);
            // The response event passes 0 in the position where the request event passes
            // sampleRate.
            MaskableEvent responseEvent = new MaskableEvent(urlClass.getResponseHeaders(), responsePayload, responseTime, rawCapture,0);
            MaskableEvent requestEvent = new MaskableEvent(urlClass.getRequestHeaders(), payload, serverTime, truncated, sampleRate);
            // e.g. start 1000 and end 1350 give 350.
            final long duration = urlClass.getEndTime() - urlClass.getStartTime();
            eventMessage.put("rawhttp", new Layout2(urlClass.getUrl().toExternalForm(), urlClass.getRequestMethod(),
                    urlClass.getStatusCode(), responseEvent, requestEvent, duration, urlClass.getStartTime(), 1));
            dispatcher.dispatch(EventType.PayLoad, eventMessage);
        }
    }

    public void schedulePayload(final PayloadHandler handler){
        try {
            // The handler normally runs once after a one-second delay with STATUS_SENT. If
            // scheduling throws, it runs immediately on this thread with STATUS_FAILED.
            scheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    handlePayload(handler, STATUS_SENT);
                }
            }, TaskType.Payload,1, TimeUnit.SECONDS);
        }catch (final Exception e) {
            logger2.log('e',"Failed scheduling payload event",e);
            handlePayload(handler, STATUS_FAILED);
        }
    }

    /**
     * Exceptions from the handler, including a null handler, are logged and swallowed, so they
     * never reach the scheduler or the caller.
     */
    public final void handlePayload(final PayloadHandler handler, final int status) {
        try {
            handler.handle(status);
        } catch (final Exception e) {
            logger2.log('e',"Failed handling payload event",e);

        }
    }
}
