/*
 * Holds DEFAULT_VALUE, a zero assigned when the class initializes.
 */
package app.store;

public final class Defaults {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
    new Defaults();
  }

  private Defaults() {
  }
}
