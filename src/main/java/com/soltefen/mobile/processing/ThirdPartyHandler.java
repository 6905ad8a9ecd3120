/*
 * For PayLoad triggers, finds the first configured rule whose URL matcher occurs in the captured
 * request's URL. It then picks an extractor by content type and stores the extracted parameters as
 * ThirdPartyEventData, retagging the event type as thirdPartyEvent. Rules and extractors both come
 * from the "thirdParty" section passed to configure.
 */
package com.soltefen.mobile.processing;

import com.soltefen.mobile.capture.CaptureMode;
import com.soltefen.mobile.config.Configurable;
import com.soltefen.mobile.config.Configuration;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.TriggerTypes.TriggerType;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.httpcapture.Layout2;
import com.soltefen.mobile.utils.Inject;

import java.util.Collection;
import java.util.Map;

public class ThirdPartyHandler extends BaseProcessor implements Configurable {

    public static final String THIRD_PARTY_KEY = "thirdParty";
    public static final Logger LOG = LogFactory.getLogger(ThirdPartyHandler.class);
    public final ThirdPartyRuleStore ruleStore;
    public final PayloadParamExtractor thirdPartyCollector;

    /**
     * Default wiring with a fresh, empty rule store and extractor, so nothing matches until
     * configure runs.
     */
    public ThirdPartyHandler() {
        this(new ThirdPartyRuleStore(), new PayloadParamExtractor());
    }

    @Override
    public Result adapt(EventInfo input, TriggerType triggerType) {
        // With no rules loaded, even a payload event with no layout passes as Processed. Discard
        // is reached only once rules exist.
        if(TriggerType.PayLoad != triggerType  || ruleStore.isEmpty()) {
            return Result.Processed;
        }
        Layout2 data = input.getLayout();
        if(data != null && data.getPayload() != null) {
            ThirdPartyRule rule = ruleStore.findRule(data.getUrl());
            // No rule matches the URL, so the event continues unchanged.
            if(rule == null) {
                return Result.Processed;
            }
            LOG.log('d', "Start explorer data=%s", data);
            PayloadParamExtractor.Extractor extractor = thirdPartyCollector.getProcessor(data.getContentType());
            // With no extractor for the content type, the event is still Processed, but without
            // third-party data and with its event type unchanged.
            if(extractor != null) {
                Collection<Map<String, Object>> params = extractor.extract(data, rule);
                ThirdPartyEventData thirdPartyData = new ThirdPartyEventData(params, rule.getType(), rule.getUrlMatcher());
                input.setThirdPartyData(thirdPartyData);
                input.setEventType(CaptureMode.thirdPartyEvent);
            }
            return Result.Processed;
        }
        // Reached only when rules exist but the layout or its payload is null.
        LOG.log('w', "unexpected state pay load data is null for pay load event");
        return Result.Discard;
    }

    @Inject
    public ThirdPartyHandler(ThirdPartyRuleStore ruleStore, PayloadParamExtractor thirdPartyCollector) {
        this.ruleStore = ruleStore;
        this.thirdPartyCollector = thirdPartyCollector;
    }

    @Override
    public void configure(Configuration configuration) {
        Configuration thirdPartyConfig = configuration.getSection(THIRD_PARTY_KEY);
        thirdPartyCollector.configure(thirdPartyConfig);
        ruleStore.configure(thirdPartyConfig);
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return Configuration.DEFAULT_CONFIG_TYPES;
    }
}
