/*
 * Matches a network request URL against the full filter regex and, on a match, rewrites it with
 * the replacement text, which may refer to capture groups.
 */
package app.filter;

import beacon.NetworkRequestBeacon;
import beacon2.Beacon;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import filtering.FilterResult;

public final class RegExReplaceFilter implements FilterMatcher {

    public RegExReplaceFilter(FilterManager instance) {
    }

    @Override
    public final FilterResult match(Beacon beacon, FilterConfig filter) {

        FilterResult result = new FilterResult();

        if (beacon instanceof NetworkRequestBeacon) {
            final NetworkRequestBeacon networkRequestBeacon = (NetworkRequestBeacon) beacon;
            final String url = networkRequestBeacon.url;
            if (Pattern.matches(filter.pattern, url)) {

                result.matched = true;

                final Pattern p = Pattern.compile(filter.pattern);
                final Matcher m = p.matcher(url);

                // With groups, replaceAll expands references such as $1; without groups, find()
                // decides. replaceAll resets the matcher first, so this find does not shift it.
                if (m.groupCount() > 0 || m.find()) {
                    result.value = m.replaceAll(filter.replacement);
                } else {
                    result.value = filter.replacement;
                }
            }
        }
        return result;
    }

}
