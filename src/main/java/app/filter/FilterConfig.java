package app.filter;

import filtering.FilterDefinition;

public final class FilterConfig implements FilterDefinition {

    /**
     * Pattern property to be used in MPFilterMatcher implementations
     */
    public final String pattern;

    /**
     * Value to be used in MPFilterMatcher implementations
     */
    public final String replacement;

    /**
     * FilterMatcher implementation to be used for the filter
     */
    public final FilterMatcher matcher;

    /**
     * The name argument is not kept. replacement is null for every filter except the regex ones.
     */
    public FilterConfig(String name, String pattern, String replacement,
            FilterMatcher matcher) {
        this.pattern = pattern;
        this.matcher = matcher;
        this.replacement = replacement;
    }
}
