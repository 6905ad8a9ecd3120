/*
 * Returns what group 1 of the filter pattern captures from a matching network request URL, which
 * for FilterManager's patterns is the text after the leading substring.
 */
package app.filter;

import beacon.NetworkRequestBeacon;
import beacon2.Beacon;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import logging.Logger2;
import filtering.FilterResult;

/**
 * FilterMatcher implementation that matches the beacon URL against the filter pattern.
 * The first captured group is used as the result value.
 *
 */
public final class SubstringEndOfTextFilter implements FilterMatcher {

    private static final String TAG = "SubstringRegexEndOfTextFilter";

    public SubstringEndOfTextFilter(FilterManager instance) {
    }

    @Override
    public final FilterResult match(Beacon beacon, FilterConfig filter) {

        FilterResult result = new FilterResult();

        if (beacon instanceof NetworkRequestBeacon) {

            final NetworkRequestBeacon networkRequestBeacon = (NetworkRequestBeacon) beacon;

            // Any exception, including one from an invalid pattern, is logged and the result
            // returned as set so far, possibly matched with no value.
            try {
                final String url = networkRequestBeacon.url;
                if (Pattern.matches(filter.pattern, url)) {
                    result.matched = true;
                    
                    final Pattern p = Pattern.compile(filter.pattern);
                    final Matcher m = p.matcher(url);

                    // find() from the start repeats the full match already confirmed, so group 1
                    // holds the whole captured tail; with no groups the value stays unset.
                    if (m.groupCount() > 0) {
                        if (m.find()) {
                            result.value = m.group(1);
                        }
                    }
                }
            } catch (Exception e) {
                Logger2.error(TAG, "An error occured during matching filter. - " + e.getMessage());
            }
        }

        return result;
    }

}
