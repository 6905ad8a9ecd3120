/*
 * Turns the request/response exchange carried by a payload event into a PayloadCapture attached to
 * that event. adapt looks up capture rules by URL and applies them to the request and response
 * through applyCaptureRules. It then strips configured headers in place and stores the result,
 * sized by maxPayloadSize. configure fills maxPayloadSize, excludedHeaders and payloadRules from
 * configuration. Until configure runs, the limit is 4096, no header is excluded by name, and the
 * registry has not been updated.
 */
package com.soltefen.mobile.processing;

import com.soltefen.mobile.capture.CaptureRule;
import com.soltefen.mobile.capture.CaptureRuleSet;
import com.soltefen.mobile.capture.PayloadCapture;
import com.soltefen.mobile.config.Configurable;
import com.soltefen.mobile.config.Configuration2;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.TriggerTypes;
import com.soltefen.mobile.httpcapture.CaptureRuleRegistry;
import com.soltefen.mobile.httpcapture.Layout2;
import com.soltefen.mobile.httpcapture.MaskableEvent;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.types.CaptureMode;
import com.soltefen.mobile.utils.Callback;
import com.soltefen.mobile.utils.CollectionUtils;
import com.soltefen.mobile.utils.Filter;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class PayloadProcessor extends BaseProcessor implements Configurable {

    public static final String MAX_PAYLOAD_SIZE_KEY = "maxPayLoadSize";
    /**
     * Defaults to 4096 until configure replaces it; passed as is to each PayloadCapture built in
     * adapt.
     */
    public int maxPayloadSize = 4096;
    public static final String HEADERS_TO_EXCLUDE_KEY = "headersToExclude";
    /**
     * Empty until configure runs, so before then only null header keys are removed.
     */
    public Collection<String> excludedHeaders = Collections.emptySet();
    public static final Logger LOG = LogFactory.getLogger(PayloadProcessor.class);
    public CaptureRuleRegistry payloadRules = new CaptureRuleRegistry();

    @Override
    public Result adapt(EventInfo input, TriggerTypes.TriggerType triggerType) {
        // Other trigger types and third-party events pass through as Processed with no capture
        // attached.
        if (TriggerTypes.TriggerType.PayLoad != triggerType || input.getEventType() == CaptureMode.thirdPartyEvent) {
            return Result.Processed;
        }
        Layout2 data = input.getLayout();
        // A missing layout or response discards the event; a missing request is allowed and
        // handled below.
        if (data == null || data.getResponse() == null) {
            LOG.log('w', "unexpected state pay load data is null for pay load event");
            return Result.Discard;
        }
        // A null rule set means no rules apply to this URL, so the exchange is kept as is apart
        // from header removal.
        CaptureRuleSet urlRuleSet = payloadRules.find(data.getUrl());
        if (urlRuleSet != null) {
            MaskableEvent request = data.getRequest();
            MaskableEvent response = data.getResponse();
            if (request != null) {
                request = applyCaptureRules(request, urlRuleSet.getRequestRules());
            }
            response = applyCaptureRules(response, urlRuleSet.getResponseRules());
            // A new Layout2 is built around the rule-applied request and response so the steps
            // below act on them; URL, method, status and timing values are carried over.
            data = new Layout2(data.getUrl(), data.getMethod(), data.getStatusCode(), request, response, data.getStartTime(), data.getEndTime(), data.getDuration());
        }
        // Runs whether or not rules matched, and each call changes the event's header map in
        // place.
        removeExcludedHeaders(data.getRequest());
        removeExcludedHeaders(data.getResponse());
        input.setPayloadCapture(new PayloadCapture(data, maxPayloadSize));
        return Result.Processed;
    }

    /**
     * Returns the event unchanged when rules is empty; rules must not be null. If any rule has
     * type 1, it returns a new event with the same headers, content type and charset, and null and
     * 0 for the other two values, and no masking is tried. Otherwise the patterns of type 2 rules
     * go to PayloadMasker, and a null from the masker keeps the original event. Example: rules of
     * types 2 and 2 give one masking pass with two patterns; rules of types 1 and 2 give the
     * rebuilt event at once.
     */
    public final MaskableEvent applyCaptureRules(MaskableEvent maskableEvent, Collection<CaptureRule> rules) {
        MaskableEvent result = maskableEvent;
        if (!rules.isEmpty()) {
            Collection<CaptureRule> captureOnRules = CollectionUtils.filter(rules, new Filter<CaptureRule>() {
                @Override
                public boolean accept(CaptureRule subject) {
                    return subject.getType() == 1;
                }
            });
            if(!captureOnRules.isEmpty()) {
                return new MaskableEvent(maskableEvent.getHeaders(), null, 0L, maskableEvent.getContentType(), maskableEvent.getCharset());
            }
            Collection<CaptureRule> excludeRules = CollectionUtils.filter(rules, new Filter<CaptureRule>() {
                @Override
                public boolean accept(CaptureRule subject) {
                    return subject.getType() == 2;
                }
            });
            if (!CollectionUtils.isEmpty(excludeRules)) {
                Collection<byte[]> patterns = CollectionUtils.map(excludeRules, new Callback<CaptureRule, byte[]>() {
                    @Override
                    public byte[] call(CaptureRule method) {
                        return method.getPattern();
                    }
                });
                if (!CollectionUtils.isEmpty(patterns)) {
                    PayloadMasker masker = new PayloadMasker();
                    MaskableEvent maskedEvent = masker.maskFields(maskableEvent, patterns);
                    if (maskedEvent != null) {
                        result = maskedEvent;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Removes all headers that are configured to be excluded.
     */
    public final void removeExcludedHeaders(MaskableEvent maskableEvent) {
        /**
         * Remove the headers that should be excluded.
         */
        if (maskableEvent != null && maskableEvent.getHeaders() != null && !maskableEvent.getHeaders().isEmpty()) {
            // Removing through the iterator keeps the loop valid while entries are deleted from
            // the map behind keySet; removing from the map directly inside this loop would
            // typically throw ConcurrentModificationException for standard Java maps.
            Iterator<String> iterator = maskableEvent.getHeaders().keySet().iterator();
            while (iterator.hasNext()) {
                String header = iterator.next();
                // Null keys are dropped as well as every name listed in excludedHeaders.
                if (header == null || excludedHeaders.contains(header)) {
                    iterator.remove();
                    LOG.log('d', "Excluded header %s from request", header);
                }
            }
        }
    }

    @Override
    public void configure(Configuration2 config) {
        final Configuration2 payConfig = config.getSection("rawCapture");
        // Size and excluded headers come from the rawCapture section, falling back to 4096 and an
        // empty set when the keys are absent, while the rule registry is updated from the whole
        // configuration.
        maxPayloadSize = payConfig.getInteger(MAX_PAYLOAD_SIZE_KEY, Integer.valueOf(4096)).intValue();
        excludedHeaders = payConfig.getCollection(HEADERS_TO_EXCLUDE_KEY, Collections.<String>emptySet());
        payloadRules.update(config);
    }

    @Override
    public Collection<Integer> getConfigurationIds() {
        return Configuration2.RAW_CAPTURE_IDS;
    }
}
