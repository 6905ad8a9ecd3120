/*
 * Adds no members to SentinelProvider; SENTINEL holds one instance.
 */
package app.store;

public final class NoopSentinel implements SentinelProvider {
}
