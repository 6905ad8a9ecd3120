/*
 * Exposes one shared AnalyticsNoOpHolder instance through a static field that callers read
 * directly.
 */
package uk.co.ralvavio.nbrownapp.core.analytics;

public abstract class AnalyticsEvents {
    public static final AnalyticsNoOpHolder events = new AnalyticsNoOpHolder();
}
