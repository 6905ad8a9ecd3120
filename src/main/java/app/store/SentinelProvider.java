/*
 * SENTINEL is built once by createSentinel, which first reads Defaults.DEFAULT_VALUE.
 */
package app.store;

public interface SentinelProvider {
  static NoopSentinel createSentinel() {
    int defaultValue = Defaults.DEFAULT_VALUE;
    return new NoopSentinel();
  }

  NoopSentinel SENTINEL = createSentinel();
}
