package app.filter;

import beacon2.Beacon;
import filtering.FilterResult;

/**
 * FilterConfig carries which implementation runs for each filter.
 */
public interface FilterMatcher {

    /**
     * Matches the provided filter.
     * 
     * @param beacon Beacon to match
     * @param filter Filter to match against
     * 
     * @return FilterResult Result
     */

    public FilterResult match(Beacon beacon, FilterConfig filter);

}
