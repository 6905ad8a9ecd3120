/*
 * Loads third-party rules from the "rules" list of a configuration. It drops entries lacking a URL
 * matcher, a type or any parsed matcher list, and answers lookups with the first rule whose
 * matcher is a substring of the given URL. Rules sit in a synchronized list; configure clears it
 * before refilling, so a lookup running at the same time can see a partial set.
 */
package com.soltefen.mobile.processing;

import android.text.TextUtils;

import com.soltefen.mobile.config.Configuration;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.utils.Inject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class ThirdPartyRuleStore {

    public static final String RULES_KEY = "rules",
        TYPE_KEY = "type",
        URL_MATCHER_KEY = "urlMatcher",
        ATTRIBUTES_KEY = "attributes",
        ID_KEY = "id",
        PATH_KEY = "path",
        REQUESTS_KEY = "req",
        RESPONSES_KEY = "res";
    public static final Logger LOG = LogFactory.getLogger(ThirdPartyRuleStore.class);

    public final Collection<ThirdPartyRule> rules;

    public ThirdPartyRuleStore() {
        // Iterating a synchronized list needs an explicit lock on it, which findRule takes.
        rules = Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * Insertion order decides ties. With matchers "/api/" then "/track", the value "/api/v1/track"
     * returns the "/api/" rule. A null or empty value returns null without locking.
     */
    public ThirdPartyRule findRule(String value) {
        if(TextUtils.isEmpty(value)) {
            return null;
        }
        synchronized(rules) {
            for(ThirdPartyRule rule : rules) {
                if(value.contains(rule.getUrlMatcher()))  {
                    return rule;
                }
            }
        }
        return null;
    }

    @Inject
    public Collection<ThirdPartyRule> getRules() {
        return rules;
    }

    /**
     * Returns null only for null or empty input. Entries without attributes are skipped, so input
     * whose entries all lack attributes returns an empty list, not null.
     */
    public final Collection<ThirdPartyRule.RuleMatcher> parseMatchers(Collection<Map<String, Object>> jsonObjects) {
        if(jsonObjects == null || jsonObjects.isEmpty()) {
            return null;
        }
        Collection<ThirdPartyRule.RuleMatcher> matchers = new ArrayList<>(jsonObjects.size());
        for(Map<String, Object> httpData : jsonObjects) {
            // These are plain casts: a non-String id or non-collection value throws
            // ClassCastException and aborts configure. Collection element types are not checked
            // here.
            String id = (String)httpData.get(ID_KEY);
            Collection<String> attributes = (Collection<String>)httpData.get(ATTRIBUTES_KEY);
            Collection<String> path = (Collection<String>)httpData.get(PATH_KEY);
            if(attributes == null || attributes.isEmpty()) {
                LOG.log('e', "wrong configuration attributes=%s,paths=%s", attributes, path);
                continue;
            }
            ThirdPartyRule.RuleMatcher matcher = new ThirdPartyRule.RuleMatcher(id, attributes, path);
            matchers.add(matcher);
        }
        return matchers;
    }

    public void configure(Configuration configuration) {
        rules.clear();
        Collection<Map<String, Object>> jsonObjects = configuration.getValue(RULES_KEY, Collections.emptySet());
        for(Map<String, Object> policy : jsonObjects) {
            Collection<Map<String, Object>> requestMatchers = (Collection<Map<String, Object>>)policy.get(REQUESTS_KEY);
            Collection<Map<String, Object>> responseMatchers = (Collection<Map<String, Object>>)policy.get(RESPONSES_KEY);
            String urlMatcher = (String)policy.get(URL_MATCHER_KEY);
            String type = (String)policy.get(TYPE_KEY);
            Collection<ThirdPartyRule.RuleMatcher> parsedRequestData = parseMatchers(requestMatchers),
                parsedResponseData = parseMatchers(responseMatchers);
            // A rule is kept when at least one side parsed to non-null and both urlMatcher and
            // type are non-empty. An empty request list with a null response list therefore still
            // passes.
            if( (parsedRequestData == null && parsedResponseData == null) ||  TextUtils.isEmpty(urlMatcher) || TextUtils.isEmpty(type)) {
                LOG.log('e', "wrong configuration requests=%s, responses=%s", parsedRequestData, parsedResponseData);
                continue;
            }

            ThirdPartyRule rule = new ThirdPartyRule(urlMatcher, type, parsedRequestData, parsedResponseData);

            rules.add(rule);
        }
    }

    public boolean isEmpty() {
        return rules.isEmpty();
    }
}
