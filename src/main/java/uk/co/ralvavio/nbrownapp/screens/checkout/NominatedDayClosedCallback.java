/*
 * Handles closing of the nominated-day picker for the delivery fragment: it dismisses the bottom
 * sheet it was given, when there is one, and records a nominated-day-closed delivery interaction
 * through the fragment's analytics service.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout;

import listeners.DayClosedListener;
import app.checkout.DeliveryOption;
import uk.co.ralvavio.nbrownapp.core.analytics.DeliveryInteractionEvent;
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetManager;
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.NominatedDayBottomSheet;

public final class NominatedDayClosedCallback implements DayClosedListener, listeners.SheetCallback {
    public final CheckoutDeliveryFragment analytics;
    public final DeliveryOption deliveryOption;
    public final NominatedDayBottomSheet bottomSheet;

    public NominatedDayClosedCallback(CheckoutDeliveryFragment analytics, DeliveryOption it, NominatedDayBottomSheet bottomSheet) {
        this.analytics = analytics;
        this.deliveryOption = it;
        this.bottomSheet = bottomSheet;
    }

    public final void onDayClosed() {
        BottomSheetManager sheet = this.bottomSheet;
        // The sheet may be null; the analytics event is still tracked in that case.
        if (sheet != null) {
            sheet.dismissDialog();
        }

        // Only the NOMINATED_DAY_DELIVERY_CLOSED option is reported; the event's second argument
        // is null.
        analytics.getAnalyticsService().trackEvent(
                new DeliveryInteractionEvent
                        (uk.co.ralvavio.nbrownapp.core.analytics.DeliveryOption.NOMINATED_DAY_DELIVERY_CLOSED,
                                null));
    }
}
