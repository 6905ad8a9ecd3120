/*
 * Pulls named parameter values out of HTTP traffic according to third-party rules and returns one
 * map per matched rule occurrence, each tagged with the rule's id under rule_id. getProcessor
 * chooses by HTTP method. GET reads the query string through parseQueryString. POST reads request
 * and response bodies by Content-Type: JSON bodies stream through ByteMatcherImpl into
 * PayloadCollector, which follows the JSON path, and form-urlencoded bodies go through parseBody.
 * Every captured value is cut to maxValueSize characters, and configure overrides both limits from
 * configuration.
 */
package com.soltefen.mobile.processing;

import android.text.TextUtils;
import android.util.Pair;

import com.soltefen.mobile.config.Configuration2;
import com.soltefen.mobile.httpcapture.Layout2;
import com.soltefen.mobile.httpcapture.MaskableEvent;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.parser.ByteMatchListener;
import com.soltefen.mobile.parser.ByteMatcher;
import com.soltefen.mobile.parser.ByteMatcherImpl;
import com.soltefen.mobile.utils.ByteArrayMatcher;
import com.soltefen.mobile.utils.QueryStringParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PayloadParamExtractor {

    public static final Logger logger = LogFactory.getLogger(PayloadParamExtractor.class);

    public static final String MAX_VALUE_SIZE_KEY = "maxValueSize";
    public static final String MAX_JSON_PATH_LENGTH_KEY = "maxJsonPathLength";
    public static final int DEFAULT_MAX_VALUE_SIZE = 256;
    public static final int DEFAULT_MAX_JSON_PATH_LENGTH = 20;
    public static final String RULE_ID = "rule_id";

    public static final String FORM_URLENCODED = "x-www-form-urlencoded";
    public static final String JSON = "json";
    public static final String CONTENT_TYPE = "Content-Type";

    public static final String GET = "GET";
    public static final String POST = "POST";

    public static byte[] EQUALS_BYTES = {'='};

    /**
     * Read at each extraction, so a later configure call changes truncation for all extractors.
     */
    public int maxValueSize = DEFAULT_MAX_VALUE_SIZE;

    /**
     * Only read when a PayloadCollector is built; the collector inside the POST extractor is
     * created while this object is constructed, so it always gets the default length and configure
     * does not resize it.
     */
    public int maxJsonPathLength = DEFAULT_MAX_JSON_PATH_LENGTH;

    public final Map<String, Extractor> processors = new HashMap<>();

    {
        processors.put(GET, new QueryStringExtractor());
        processors.put(POST, new BodyExtractor());
    }

    public Extractor getProcessor(String method) {
        // Upper-cases the method so "post" and "POST" both resolve; any other method yields null,
        // and a null method throws.
        return processors.get(method.toUpperCase());
    }

    public static boolean listContainsValue(List<String> haystack, String needle) {
        return anyContainsSubstring(haystack, needle);
    }

    /**
     * The result stays empty when there are no rules or the query string parses to no values; an
     * exception is logged and whatever was collected before it is returned.
     */
    public final Collection<Map<String, Object>> parseQueryString(String requestPath, Collection<ThirdPartyRule.RuleMatcher> rules) {

        List<Map<String, Object>> ret = new ArrayList<>();

        if (rules == null || rules.isEmpty())
            return ret;

        try {
            Map<String, String> values = QueryStringParser.parse(requestPath);
            if (values.isEmpty())
                return ret;

            // Example: with values {a=1, c=2} and a rule listing a and b, the rule yields {a=1,
            // rule_id=<its id>}; a rule that matches nothing adds no map.
            for (ThirdPartyRule.RuleMatcher rule : rules) {
                // CSOFF: IndentationCheck|ParenPad
                Map<String, Object> customProps = new HashMap<>();
                // CSON: IndentationCheck|ParenPad
                for (String attribute : rule.getAttributes()) {
                    if (values.containsKey(attribute)) {
                        String value = values.get(attribute);
                        // An empty or null value counts as absent, so a rule with only such values
                        // adds no map.
                        if (TextUtils.isEmpty(value))
                            continue;

                        if (value.length() > maxValueSize) {
                            value = value.substring(0, maxValueSize);
                        }
                        customProps.put(attribute, value);
                    }
                }

                if (!customProps.isEmpty()) {
                    customProps.put(RULE_ID, rule.getId());
                    ret.add(customProps);
                }
            }
        } catch (Exception e) {
            logger.log('e', "Unexpected error when parse queryString", e);
        }
        return ret;
    }

    /**
     * Same per-rule shape as parseQueryString, but each attribute is searched as raw bytes in the
     * form-encoded body.
     */
    public final Collection<Map<String, Object>> parseBody(byte[] body, Collection<ThirdPartyRule.RuleMatcher> rules) {
        List<Map<String, Object>> ret = new ArrayList<>();

        if (rules == null || rules.isEmpty() || body == null || body.length == 0)
            return ret;

        try {
            for (ThirdPartyRule.RuleMatcher rule : rules) {
                // CSOFF: IndentationCheck|ParenPad
                Map<String, Object> customProps = new HashMap<>();
                // CSON: IndentationCheck|ParenPad
                for (byte[] attribute : rule.getAttributeBytes()) {
                    // The search is already limited to maxValueSize bytes; the later substring
                    // guards the character length after decoding with the platform charset.
                    byte[] bytes = QueryStringParser.findValue(body, attribute, maxValueSize);
                    if (bytes.length > 0) {

                        String value = new String(bytes);
                        if (value.length() > maxValueSize) {
                            value = value.substring(0, maxValueSize);
                        }
                        customProps.put(new String(attribute), value);
                    }
                }

                if (!customProps.isEmpty()) {
                    customProps.put(RULE_ID, rule.getId());
                    ret.add(customProps);
                }
            }
        } catch (Exception e) {
            logger.log('e', "Unexpected error when parse queryString", e);
        }
        return ret;
    }


    /**
     * Substring match, so a header value such as "application/json; charset=utf-8" matches JSON; a
     * null or empty list and null entries never match.
     */
    public static boolean anyContainsSubstring(List<String> c, String str) {
        if (c != null && !c.isEmpty()) {
            for (String s : c)
                if (s != null && s.contains(str))
                    return true;
        }
        return false;
    }

    public void configure(Configuration2 configuration) {
        maxValueSize = configuration.get(MAX_VALUE_SIZE_KEY, DEFAULT_MAX_VALUE_SIZE);
        maxJsonPathLength = configuration.get(MAX_JSON_PATH_LENGTH_KEY, DEFAULT_MAX_JSON_PATH_LENGTH);
    }

    public interface Extractor {
        Collection<Map<String, Object>> extract(Layout2 event, ThirdPartyRule rule);
    }

    public class QueryStringExtractor implements Extractor {

        @Override
        public Collection<Map<String, Object>> extract(Layout2 event, ThirdPartyRule customPropertyConf) {
            return parseQueryString(event.getQueryString(), customPropertyConf.getRequests());
        }
    }

    public class BodyExtractor implements Extractor {

        /**
         * Both the matcher and the collector are reused on every call, so extractions on one
         * extractor must not overlap.
         */
        public final ByteMatcher parser = new ByteMatcherImpl();

        public final PayloadCollector collector = new PayloadCollector();

        public final Collection<Map<String, Object>> extractFromPayload(Collection<ThirdPartyRule.RuleMatcher> rules, byte[] body) {

            try {
                // Must come before match, because it clears maps and path depth left over from the
                // previous body.
                collector.reset(rules);
                parser.match(body, 0, collector);

                // The result is a live view of the collector's map, so the next reset empties it;
                // extract copies it with addAll before parsing the response.
                return collector.getValues();

            } catch (Exception e) {
                logger.log('e', "Unexpected error when parse payload", e);
                // Returning null makes the caller skip this body instead of failing the whole
                // extraction.
                return null;
            }

        }

        @Override
        public Collection<Map<String, Object>> extract(Layout2 event, ThirdPartyRule customPropertyConf) {
            Collection<Map<String, Object>> capturedParamsValues = new ArrayList<>();

            Collection<ThirdPartyRule.RuleMatcher> reqRules = customPropertyConf.getRequests();
            MaskableEvent request = event.getRequest();
            if (reqRules != null && !reqRules.isEmpty() && request != null && request.getBody() != null) {
                Collection<Map<String, Object>> res = null;
                List<String> reqType = request.getHeaders().get(CONTENT_TYPE);
                // JSON is checked first, so a Content-Type matching both strings is parsed as
                // JSON; other content types capture nothing.
                if (listContainsValue(reqType, JSON)) {
                    res = extractFromPayload(reqRules, request.getBody());
                } else if (listContainsValue(reqType, FORM_URLENCODED)) {
                    res =  parseBody(request.getBody(), reqRules);
                }
                if (res != null && !res.isEmpty())
                    capturedParamsValues.addAll(res);

            }

            // Parsed after the request and into the same result, so one call can return maps from
            // both directions.
            Collection<ThirdPartyRule.RuleMatcher> respRules = customPropertyConf.getResponses();
            MaskableEvent response = event.getResponse();
            if (respRules != null && response != null && response.getBody() != null) {
                Collection<Map<String, Object>> res = null;
                List<String> respType = response.getHeaders().get(CONTENT_TYPE);
                if (listContainsValue(respType, JSON)) {
                    res = extractFromPayload(respRules, response.getBody());
                } else if (listContainsValue(respType, FORM_URLENCODED)) {
                    res = parseBody(response.getBody(), respRules);
                }
                if (res != null && !res.isEmpty())
                    capturedParamsValues.addAll(res);
            }
            return capturedParamsValues;
        }
    }

    /**
     * Receives callbacks from the byte matcher while it walks a JSON body and collects values
     * whose path and key match a rule. Maps are stored by rule hashCode, and matchedRules records
     * which rules have matched within the current object.
     */
    public class PayloadCollector implements ByteMatchListener {

        public Collection<ThirdPartyRule.RuleMatcher> rules;
        /**
         * Index depth holds the start and end of the open path segment at that level; each
         * onSegmentStart takes one slot and each onValueEnd gives it back.
         */
        public final int[] startIndexesPath = new int[maxJsonPathLength];
        public final int[] endIndexesPath = new int[maxJsonPathLength];

        public int depth = 0;

        public final Map<Integer, Map<String, Object>> valuesByRule = new HashMap<>();

        public final Set<Integer> matchedRules = new HashSet<>();

        public final Pair<String, String> findPair(Set<byte[]> patterns, byte[] entryBytes,
                                              int keyStart, int keyEnd, int valStart, int valEnd) {

            for (byte[] pattern : patterns) {
                // The first attribute pattern that matches the key bytes wins; its value is cut to
                // maxValueSize characters before it is returned.
                if (ByteArrayMatcher.matches(entryBytes, pattern, keyStart, keyEnd)) {
                    String value = new String(entryBytes, valStart, valEnd - valStart);
                    if (value.length() > maxValueSize) {
                        value = value.substring(0, maxValueSize);
                    }

                    return new Pair<>(new String(entryBytes, keyStart, keyEnd - keyStart), value);
                }
            }

            return null;
        }

        @Override
        public void onSegmentStart(byte[] entryBytes, int pathStart, int nameStart) {
            startIndexesPath[depth] = pathStart;
            endIndexesPath[depth] = nameStart;
            depth++;
        }

        @Override
        public void onSegmentEnd(ByteMatcher.Context ctx, byte[] entryBytes, int pathStart, int nameStart, int valStart) {
            // An incomplete segment ends the current object, so later values must match the rule
            // path again.
            if (!ctx.isComplete()) {
                matchedRules.clear();
            }
        }

        @Override
        public void onValueEnd(ByteMatcher.Context ctx, byte[] entryBytes, int namesStart, int namesEnd, int valStart, int valEnd) {
            // Decremented before comparing, so depth is the number of enclosing segments of this
            // value.
            depth--;
            if (ctx.isComplete()) {
                for (ThirdPartyRule.RuleMatcher rule : rules) {
                    // Only rules whose path has exactly as many segments as the value is nested
                    // are considered.
                    if (rule.getPathBytes().size() == depth) { //compare depth of rule

                        // rule already matched at this path
                        boolean keepName = matchedRules.contains(rule.hashCode());
                        // very short circuit after we have matched one attribute to rule
                        if (keepName || ByteArrayMatcher.matchesPath(rule.getPathBytes(), entryBytes, startIndexesPath, endIndexesPath, depth)) {
                            matchedRules.add(rule.hashCode());

                            Pair<String, String> pair = findPair(rule.getAttributeBytes(), entryBytes,
                                    namesStart, namesEnd, valStart, valEnd);
                            if (pair != null) {
                                Map<String, Object> values = valuesByRule.get(rule.hashCode());
                                if (values == null) {
                                    values = new HashMap<>();
                                    values.put(RULE_ID, rule.getId());
                                    valuesByRule.put(rule.hashCode(), values);
                                } else {
                                    // A new occurrence of a rule that already has a map: the old
                                    // map is kept under hashCode plus the key's offset, and a
                                    // fresh map takes the main slot. For example, two array
                                    // objects each holding a matching id yield two maps once
                                    // matchedRules has been cleared between them.
                                    if (!keepName) {
                                        valuesByRule.put(rule.hashCode() + namesStart, values);
                                        values = new HashMap<>();
                                        values.put(RULE_ID, rule.getId());
                                        valuesByRule.put(rule.hashCode(), values);
                                    }
                                }

                                // The stored value passes through the context's decode after
                                // truncation.
                                values.put(pair.first, ctx.decode(pair.second));
                            }
                        }
                    }
                }
            } else {
                matchedRules.clear();
            }
        }

        /**
         * Must be called before each body; it binds the rules for this parse and resets all
         * per-parse state.
         */
        public void reset(Collection<ThirdPartyRule.RuleMatcher> rules) {
            this.rules = rules;
            valuesByRule.clear();
            matchedRules.clear();
            depth = 0;
        }

        public final Collection<Map<String, Object>> getValues() {
            return valuesByRule.values();
        }
    }
}
