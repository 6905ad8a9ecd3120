/*
 * Holds the values of one resolved filter in final fields set once by the constructor: payload
 * size limit, sample rate, and the allowed status codes, hosts and content types along with URL
 * include and exclude patterns.
 */
package com.soltefen.mobile.httpcapture;

import java.util.Collection;
import java.util.regex.Pattern;

public class FiltersModel {

    public final int maxPayloadSize;
    public final int sampleRate;
    public final Collection<Integer> statusCodes;
    public final Collection<String> hosts;
    public final Collection<String> contentTypes;
    public final Collection<Pattern> urlRegexToInclude;
    public final Collection<Pattern> urlRegexToExclude;

    /**
     * Stores each collection reference as given, without copying, so the getters return the
     * caller's own collections and later changes to them show through.
     */
    public FiltersModel(int maxPayloadSize, int sampleRate, Collection<Integer> statusCodes, Collection<String> hosts,
                 Collection<String> contentTypes, Collection<Pattern> urlRegexToInclude, Collection<Pattern> urlRegexToExclude) {
        this.maxPayloadSize = maxPayloadSize;
        this.sampleRate = sampleRate;
        this.statusCodes = statusCodes;
        this.hosts = hosts;
        this.contentTypes = contentTypes;
        this.urlRegexToInclude = urlRegexToInclude;
        this.urlRegexToExclude = urlRegexToExclude;
    }

    public Collection<String> getContentTypes() {
        return contentTypes;
    }

    public Collection<String> getHosts() {
        return hosts;
    }

    public int getMaxPayloadSize() {
        return maxPayloadSize;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public Collection<Integer> getStatusCodes() {
        return statusCodes;
    }

    public Collection<Pattern> getUrlRegexToExclude() {
        return urlRegexToExclude;
    }

    public Collection<Pattern> getUrlRegexToInclude() {
        return urlRegexToInclude;
    }

    /**
     * Lists every field for logging; the size appears under the label maxPayLoadSize, which
     * matches MAX_PAYLOAD_SIZE_KEY rather than the field name.
     */
    @Override
    public String toString() {
        return "FiltersModel{" +
                "maxPayLoadSize=" + maxPayloadSize +
                ", sampleRate=" + sampleRate +
                ", statusCodes=" + statusCodes +
                ", hosts=" + hosts +
                ", contentTypes=" + contentTypes +
                ", urlRegexToInclude=" + urlRegexToInclude +
                ", urlRegexToExclude=" + urlRegexToExclude +
                '}';
    }
}
