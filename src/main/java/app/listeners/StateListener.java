/*
 * Callback pair: one for a SavedPaymentCard state change, one for dismissal.
 */
package app.listeners;

import payment.SavedPaymentCard;

public interface StateListener {
    void onStateChanged(SavedPaymentCard card);

    void onDismiss();
}
