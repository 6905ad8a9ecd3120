/*
 * Holds the filter set for HTTP capture and resolves which filters, if any, apply to a request or
 * URL. Subclasses call these lookups before capturing. The configuration goes straight into the
 * AddressOperation, and setConfiguration can be called again later to replace it.
 */
package com.soltefen.mobile.httpcapture;

import com.soltefen.mobile.config.Configuration;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.net.URL;

public abstract class FilteredHttpCapture {

    public static final String STATUS_CODES_KEY = "statusCodes";
    public static final String HOSTS_KEY = "hosts";
    public static final String CONTENT_TYPE_KEY = "contentType";
    public static final String CONTENT_TYPE_HEADER = "Content-Type";
    public static final int DEFAULT_MAX_PAYLOAD_SIZE = 4096;
    public static final String RAW_CAPTURE_KEY = "rawCapture";
    public static final String MAX_PAYLOAD_SIZE_KEY = "maxPayLoadSize";
    public AddressOperation filters = new AddressOperation();


    public static final Logger logger = LogFactory.getLogger(FilteredHttpCapture.class);


    /**
     * Calls the overridable setConfiguration, so an override would run before the subclass's own
     * fields are initialized.
     */
    public FilteredHttpCapture(Configuration configuration) {
        setConfiguration(configuration);
    }

    /**
     * Returns the filters that apply to the given request.
     *
     * @return the filters for the request, or null if none apply
     */
    public FiltersModel getFiltersFor(HttpRequestInfo httpRequestInfo) {

        return filters.getFilters(httpRequestInfo);
    }

    public FiltersModel getFiltersForUrl(URL url) {
        return filters.getFilters(url);
    }

    public void setConfiguration(Configuration configuration) {
        filters.setConfiguration(configuration);
    }


}
