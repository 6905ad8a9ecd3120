/*
 * Matches every network request beacon whatever the filter's pattern, leaving the value unset;
 * other beacons give an unmatched result.
 */
package app.filter;

import beacon.NetworkRequestBeacon;
import beacon2.Beacon;
import filtering.FilterResult;

public final class NetworkRequestFilter implements FilterMatcher {

    public NetworkRequestFilter(FilterManager instance) {
    }

    @Override
    public final FilterResult match(Beacon beacon, FilterConfig filter) {
        FilterResult result = new FilterResult();
        if (beacon instanceof NetworkRequestBeacon) {
            result.matched = true;
        }
        return result;
    }

}
