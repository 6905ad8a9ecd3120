/*
 * Holds ZERO, set in a static block that also constructs one instance.
 */
package app.bootstrap;

public final class Constants {

  public static final int ZERO;

  static {
    ZERO = 0;
    new Constants();
  }

  private Constants() {
  }
}
