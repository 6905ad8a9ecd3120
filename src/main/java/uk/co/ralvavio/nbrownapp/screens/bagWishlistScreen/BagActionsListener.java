/*
 * Relays session outcomes to the bag screen. An error shows an error dialog and a retry reopens
 * the main screen. A cancel tracks a checkout event, then goes to checkout or login, and
 * completion opens the screen's web link.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen;

import app.listeners.SessionListener;
import uk.co.ralvavio.nbrownapp.core.analytics.BagInteractionEvent;
import uk.co.ralvavio.nbrownapp.navigation.AppNavigator;
import uk.co.ralvavio.nbrownapp.navigation.NavigationController;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;

/** Forwards session callbacks to the bag screen. */
public final class BagActionsListener implements SessionListener {

  /** The bag screen */
  public final BagFragment screen;

  /**
   * Initialise Listener
   *
   * @param bagFragment the bag screen
   */
  public BagActionsListener(BagFragment bagFragment) {
    this.screen = bagFragment;
  }

  @Override
  public void onError(String errorMessage) {
    // Error and retry both do nothing when the screen has no host activity, because the navigator
    // is reached through it.
    BaseActivity baseActivity = screen.getMainActivity();
    if (baseActivity != null) {
      baseActivity.getNbNavigator().showErrorDialog(errorMessage, null, false);
    }
  }

  @Override
  public void onRetry() {
    BaseActivity baseActivity = screen.getMainActivity();
    if (baseActivity != null) {
      NavigationController.Companion.openMainScreen(baseActivity.getNbNavigator());
    }
  }

  @Override
  public void onCancel() {
    // The event is tracked before the token check, so it is recorded on both the checkout and the
    // login branch.
    screen.getAnalyticsService().trackEvent(new BagInteractionEvent("Checkout (OS)"));
    // Checkout needs a valid offline token for the screen's context; without one the user is sent
    // to login, with 2000 passed as it stands.
    if (screen.getLoginUserHelper().isOfflineTokenValid(screen.getContext())) {
      screen.proceedToCheckout();
    } else {
      screen.navigateToLogin(2000);
    }
  }

  @Override
  public void onComplete() {
    screen.openWebLink();
  }
}
