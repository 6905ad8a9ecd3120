/*
 * Declares the tracker contract: session id lookup, screen naming, raw category/action/label
 * events, typed events and flushing.
 */
package uk.co.ralvavio.nbrownapp.core.analytics;

public interface AnalyticsTracker {
    void flush();

    String getSessionId();

    void sendEvent(Boolean flag, String category, String action, String label);

    void setScreenName(String screenName);

    void trackEvent(AnalyticsEvent event);
}
