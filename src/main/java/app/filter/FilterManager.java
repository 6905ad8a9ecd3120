/*
 * Builds the inherited filter lists from page-group configuration. consumeConfig picks the lists
 * by XHR mode and calls addFilters for each group. addFilters pairs the group's parameters with a
 * FilterMatcher in a FilterConfig and wraps it in a named FilterEntry. Substring types are first
 * turned into anchored regexes by convertToRegex. This class only appends to the lists.
 */
package app.filter;

import app.monitor.config.ConfigPageGroup;
import app.monitor.config.ConfigPageParams;
import app.monitor.config.XhrMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;
import logging.Logger2;
import filtering.FilterEntry;

public final class FilterManager extends filtering.FilterManager {

    // Pattern used for regex character escaping
    public static final Pattern escapePattern = Pattern
            .compile("([.+?\\^=!:${}\\(\\)|\\[\\]\\\\/\\\\])");

    // Pattern used to turn wildcards into lazy regex matches
    public static final Pattern wildcardPattern = Pattern.compile("([*])");

    /**
     * Escapes regex metacharacters with a backslash, then turns each * into the lazy .*?, which
     * works because the asterisk is outside the escape set: "a.b*" becomes "a\.b*" and then
     * "a\.b.*?". On an exception the partly converted text is logged and returned.
     */
    public static String convertToRegex(String pattern) {
        String result = pattern;

        try {
            result = escapePattern.matcher(result).replaceAll("\\\\$1");
            result = wildcardPattern.matcher(result).replaceAll(".*?");
        } catch (Exception e) {
            Logger2.error("MPFilterManagerAndroid", "Converting Pattern to a RegEx failed for pattern: " + result);
            return result;
        }

        // This compile only validates; a failure is logged at info level and the string is still
        // returned, so an invalid regex can reach the matchers.
        try {
            Pattern.compile(result);
        } catch (Exception e) {
            Logger2.info("MPFilterManagerAndroid",
                    "Failed to instantiate Regular Expression Instance based on pattern '" + result + "' passed in:" + e.getMessage());
        }

        return result;
    }

    /**
     * Builds the filter lists from the page params according to their XHR mode.
     * 
     * @param params MPConfigPageParams page params resolved from config
     */
    @Override
    public final void consumeConfig(ConfigPageParams params) {

        Logger2.info("MPFilterManagerAndroid", "Consuming MPConfigPageParams: " + params);

        ArrayList<ConfigPageGroup> pageGroups = params.pageGroups;
        XhrMode xhrMode = params.xhrMode;

        // In ALL mode every group goes to allFilters and groups marked ignore also go to
        // ignoredFilters, landing in both lists; modes other than these three add nothing.
        if (xhrMode == XhrMode.ALL) {
            for (ConfigPageGroup pageGroup: pageGroups) {
                if (pageGroup.ignore) {
                    addFilters(pageGroup, ignoredFilters);
                }
                addFilters(pageGroup, allFilters);
            }
        } else if (xhrMode == XhrMode.MATCH) {
            for (ConfigPageGroup pageGroup: pageGroups) {
                addFilters(pageGroup, matchingFilters);
            }
        } else if (xhrMode == XhrMode.NONE) {
            // One entry whose NetworkRequestFilter matches any network request beacon, so its
            // empty pattern and null replacement are never read.
            final NetworkRequestFilter excludeAllRequestsFilter = new NetworkRequestFilter(this);
            // NetworkRequest implementation should always resolve to a match
            final FilterConfig excludeAllRequests = 
                    new FilterConfig("No-MPApiNetworkRequestBeacon-Filter", "", null, excludeAllRequestsFilter);
            final FilterEntry entry = new FilterEntry("No-MPApiNetworkRequestBeacon-Filter", excludeAllRequests);
            ignoredFilters.add(entry);
        }
    }

    // Adds a filter for the page group to the list, chosen by the group's type
    public final void addFilters(ConfigPageGroup pageGroup, ArrayList<FilterEntry> filters) {

        // E.g. type "Regexp", index 2, name "Home" gives "Regexp_2-Home"; a type not handled below
        // adds no entry.
        final String filterName = pageGroup.type + "_" + pageGroup.index + "-" + pageGroup.name;
        final HashMap<String, String> parameters = pageGroup.parameters;

        if (pageGroup.type.equals("Regexp") || pageGroup.type.equals("URLPattern")) {
            final String pattern = (String) parameters.get("parameter1");
            final String replacement = (String) parameters.get("parameter2");
            final RegExReplaceFilter regExReplaceFilter = new RegExReplaceFilter(this);
            final FilterConfig filter = new FilterConfig("RegExFilter", pattern, replacement, regExReplaceFilter);
            filters.add(new FilterEntry(filterName, filter));
        } else if (pageGroup.type.equals("URLSubstringEndOfText")) {
            final String substring1 = parameters.get("parameter1");
            final SubstringEndOfTextFilter substringRegexEndOfTextFilter = new SubstringEndOfTextFilter(this);
            // The substring must start the URL and the rest becomes group 1: "a.b" yields
            // "^a\.b(.*)$", so "a.b/cart" gives "/cart". Escaping keeps parentheses in the
            // substring from adding groups.
            final String convertedPattern = "^" + convertToRegex(substring1) + "(.*)$";
            final FilterConfig substringRegexEndOfTextFilterConfig =
                    new FilterConfig("SubstringRegexEndOfTextFilter", convertedPattern, null, substringRegexEndOfTextFilter);
            filters.add(new FilterEntry(filterName, substringRegexEndOfTextFilterConfig));
        } else if (pageGroup.type.equals("URLSubstringTrailingText")) {
            final String substring1 = parameters.get("parameter1");
            final String substring2 = parameters.get("parameter2");
            // Captures the text between two substrings: "a.b" and ".html" give "^a\.b(.*)\.html$",
            // so "a.b/p.html" yields "/p".
            final String convertedPattern = "^" + convertToRegex(substring1) + "(.*)" + convertToRegex(substring2) + "$";
            final SubstringTrailingFilter substringTrailingFilter = new SubstringTrailingFilter(this);
            final FilterConfig substringTrailingFilterConfig =
                    new FilterConfig("SubstringRegexTrailingFilter", convertedPattern, null, substringTrailingFilter);
            filters.add(new FilterEntry(filterName, substringTrailingFilterConfig));
        }

    }

}
