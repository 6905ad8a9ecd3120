package app.bootstrap;

public interface Bootstrap {
  /**
   * Interface fields are implicitly public static final, so this is built once, when Bootstrap
   * initializes.
   */
  ComponentBuilderBase anchor = createAnchor();

  static ComponentBuilderBase createAnchor() {
    // Reading the constant makes sure Constants is initialized first.
    final int zeroLength = Constants.ZERO;
    return new ComponentBuilderBase();
  }
}
