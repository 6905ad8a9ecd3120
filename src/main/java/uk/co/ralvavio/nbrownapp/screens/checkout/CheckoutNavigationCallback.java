/*
 * Reacts to session outcomes for the checkout activity: an error shows an error dialog with the
 * given reason through the activity's navigator, a retry opens the main screen through
 * NavigationController, and cancel or complete do nothing.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout;

import app.listeners.SessionListener;
import uk.co.ralvavio.nbrownapp.navigation.AppNavigator;
import uk.co.ralvavio.nbrownapp.navigation.NavigationController;

public final class CheckoutNavigationCallback implements SessionListener {
    public final CheckoutActivity activity;

    public CheckoutNavigationCallback(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String reason) {
        activity.getNbNavigator().showErrorDialog(reason, null, false);
    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onRetry() {
        NavigationController.Companion.openMainScreen(activity.getNbNavigator());
    }

    @Override
    public final void onComplete() {

    }
}
