/*
 * Returns group 1 of the filter pattern for a matching network request URL, which for
 * FilterManager's trailing-text patterns is the text between the two substrings.
 */
package app.filter;

import beacon.NetworkRequestBeacon;
import beacon2.Beacon;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import filtering.FilterResult;

public final class SubstringTrailingFilter implements FilterMatcher {

    public SubstringTrailingFilter(FilterManager instance) {
    }

    @Override
    public final FilterResult match(Beacon beacon, FilterConfig filter) {
        FilterResult result = new FilterResult();
        if (beacon instanceof NetworkRequestBeacon) {
            final NetworkRequestBeacon networkRequestBeacon = (NetworkRequestBeacon) beacon;
            final String url = networkRequestBeacon.url;
            // Unlike SubstringEndOfTextFilter there is no try block, so an exception from an
            // invalid pattern reaches the caller instead of being logged.
            if (Pattern.matches(filter.pattern, url)) {
                result.matched = true;
                final Pattern p = Pattern.compile(filter.pattern);
                final Matcher m = p.matcher(url);

                if (m.groupCount() > 0) {
                    if (m.find()) {
                        result.value = m.group(1);
                    }
                }
            }
        }
        return result;
    }

}
