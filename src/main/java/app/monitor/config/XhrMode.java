/*
 * Modes read from the "xhr" page-params key or forced by the BeaconConfig setters.
 */
package app.monitor.config;

public enum XhrMode
{
    MATCH,
    NONE,
    ALL,
}
