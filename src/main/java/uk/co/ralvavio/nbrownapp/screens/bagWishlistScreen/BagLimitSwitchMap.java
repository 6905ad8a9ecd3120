package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen;

import uk.co.ralvavio.nbrownapp.helpers.BagUpdateResult;

/**
 * Maps {@link BagUpdateResult} constants to switch case numbers.
 */
public abstract class BagLimitSwitchMap {
  public static final int[] $SwitchMap$uk$co$ralvavio$nbrownapp$helpers$BagUpdateResult;

  static {
    // Entries for other constants stay 0, which matches no case.
    int[] cases = new int[BagUpdateResult.values().length];
    try {
      // Catching NoSuchFieldError leaves the map usable if the constant is absent.
      cases[BagUpdateResult.BAG_LIMIT_REACHED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
      // Constant missing at runtime; its case stays unmapped
    }
    $SwitchMap$uk$co$ralvavio$nbrownapp$helpers$BagUpdateResult = cases;
  }
}
