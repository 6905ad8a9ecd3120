/*
 * Describes one captured HTTP call: its URL, headers, method, status, byte count, timings and
 * payload stream. PayloadCapture computes duration as end time minus start time.
 */
package com.soltefen.mobile.httpcapture;

import java.net.URL;
import java.util.List;
import java.util.Map;

public interface HttpRequestInfo {

    static final String HOST_HEADER = "Host";

    URL getUrl();

    Map<String, List<String>> getRequestHeaders();

    String getRequestMethod();

    long getStartTime();

    long getResponseStartTime();

    long getEndTime();

    int getStatusCode();

    long getResponseBytes();

    Map<String, List<String>> getResponseHeaders();

    CapturingOutputStream getPayload();

}
